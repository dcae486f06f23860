/*
 * Unit checks of the logic the categories depend on. Result.fold picks one of two functions by
 * case. MainViewModel.searchPrimary publishes a state synchronously and later Success or Failure
 * from background work, and until() polls for the final state. A search started after a finished
 * one resets the state to Idle first; one started on a fresh model shows Loading.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.ads.Result;
import app.defaultapps.DataResult;
import app.errors.FileError;
import app.main.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules the categories rest on: Result.fold, searchPrimary's state reset, the uid filter. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void foldTakesTheBranchOfItsCase() {
        // Left applies the first function and Right the second, so "a" becomes "left a" and "b"
        // becomes "right b".
        assertEquals("left a", new Result.Left<String, String>("a").fold(a -> "left " + a, b -> "right " + b));
        assertEquals("right b", new Result.Right<String, String>("b").fold(a -> "left " + a, b -> "right " + b));
    }

    @Test
    public void searchPrimaryFiltersByUidAndFailsWithNoMatch() {
        MainViewModel viewModel = new MainViewModel(RuntimeEnvironment.getApplication());
        // A null key asks for every category: 19 items once the background work succeeds.
        viewModel.searchPrimary(null);
        until(() -> viewModel.primaryState.getValue() instanceof DataResult.Success);
        assertEquals(19, ((DataResult.Success) viewModel.primaryState.getValue()).data.size());

        // A finished search goes back to Idle before the next one.
        viewModel.searchPrimary("app_web_browser");
        // Read straight after the call, with no looper idle between, so Idle is set synchronously.
        assertSame(DataResult.Idle.INSTANCE, viewModel.primaryState.getValue());
        until(() -> viewModel.primaryState.getValue() instanceof DataResult.Success);
        List<?> data = ((DataResult.Success) viewModel.primaryState.getValue()).data;
        // The key app_web_browser matches exactly one category.
        assertEquals(1, data.size());

        // A key matching nothing ends in Failure carrying FileError.NODATA rather than an empty
        // Success.
        viewModel.searchPrimary("no_such_action");
        until(() -> viewModel.primaryState.getValue() instanceof DataResult.Failure);
        assertEquals(FileError.NODATA, ((DataResult.Failure) viewModel.primaryState.getValue()).error);
    }

    @Test
    public void searchPrimaryLeavesLoadingAsItIs() {
        MainViewModel viewModel = new MainViewModel(RuntimeEnvironment.getApplication());
        viewModel.searchPrimary(null);
        // Read at once on a fresh model, with no earlier result to reset, the state is Loading
        // rather than Idle.
        assertSame(DataResult.Loading.INSTANCE, viewModel.primaryState.getValue());
    }
}
