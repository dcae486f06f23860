/*
 * View model that runs two independent searches and publishes their outcomes as LiveData,
 * DataResult values on primaryState from DefaultAppsUseCase and LoadState values on secondaryState
 * from FileTypeLoader. The constructor seeds both states with Loading, wires a click counter to an
 * event emitter, and builds both use cases over one FileTypeRepository taken from a shared source
 * and lazy holder. Each search resets a finished state to Idle, hands its use case to invokeWith,
 * and folds the Result into handlers that write back to the matching state.
 */
package app.main.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import buffers.EventBuffer;

import com.zalteria.app.defaultappmanager.MyApplication;

import kotlin.Unit;

import app.repository.FileTypeRepository;
import app.repository.FileTypeSource;

import app.defaultapps.DataResult;
import app.defaultapps.DefaultAppsUseCase;
import app.defaultapps.FileTypeLoader;
import app.defaultapps.LoadState;

import events.EventEmitter;

import kotlin.jvm.functions.Function1;

import lazy.LazyHolder;

import androidx.lifecycle.ViewModelKt;

import app.ads.ClickCounter;
import app.ads.Result;
import app.ads.UseCase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MainViewModel extends androidx.lifecycle.AndroidViewModel {

    public final FileTypeLoader fileTypeLoader;
    public final DefaultAppsUseCase defaultAppsUseCase;
    public final MutableLiveData<DataResult> primaryState;
    public final MutableLiveData<LoadState> secondaryState;

    public final EventEmitter<String> clickEmitter;
    public final ClickCounter clickCounter;

    public static final int STATE_IDLE = 0;

    public MainViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");

        // Both states start as Loading, which the search methods treat like Idle and leave
        // unchanged.
        primaryState = new MutableLiveData<>();
        primaryState.setValue(DataResult.Loading.INSTANCE);

        secondaryState = new MutableLiveData<>();
        secondaryState.setValue(LoadState.Loading.INSTANCE);

        SharedPreferences sharedPrefs =
                MyApplication.getInstance().preferences.prefs;

        // The callback reads clickEmitter when it fires, not when it is built; the field is
        // assigned below, so the callback must not run before the constructor finishes or
        // requireNonNull throws.
        clickCounter = new ClickCounter(sharedPrefs, count -> {
            Log.i("a","trigger click ");
            EventEmitter<String> emitter = MainViewModel.this.clickEmitter;
            Objects.requireNonNull(emitter);
            long currentThreadId = Thread.currentThread().getId();
            // Emitting from any thread other than the creating one is rejected, which keeps buffer
            // access on one thread.
            if (emitter.threadId != currentThreadId) {
                throw new IllegalStateException("You can only emit events on the thread where the emitter was created");
            }
            EventBuffer<String> buffer = emitter.buffer;
            buffer.prepare();
            EventBuffer.Node<String> current = buffer.current;
            // When the buffer has a current node and is not locked, the event goes to that node
            // instead of the queue.
            boolean isReentrant = (current != null && !buffer.locked);
            if (!isReentrant) {
                // Queue the event while nobody can receive it, up to the capacity
                if (buffer.capacity == -1 || buffer.items.size() < buffer.capacity) {
                    // A capacity of -1 means no limit; with capacity 3 and three items already
                    // queued, a fourth event is dropped.
                    buffer.items.add("hello");
                }
            } else {
                buffer.addTo(current, "hello");
            }
            return Unit.INSTANCE;
        }, 5, null, 8);

        this.clickEmitter = new EventEmitter<>();
        Log.i("a","View model Init ");

        // Double-checked creation of the shared source
        FileTypeSource.Companion companion = FileTypeSource.companion;
        FileTypeSource source = FileTypeSource.instance;
        if (source == null) {
            synchronized (companion) {
                // Reading again under the lock stops a thread that waited from building a second
                // FileTypeSource.
                source = FileTypeSource.instance;
                if (source == null) {
                    source = new FileTypeSource(app);
                    FileTypeSource.instance = source;
                }
            }
        }

        // Lazy creation of the repository from the source, initializer is dropped once used
        LazyHolder holder = FileTypeRepository.holder;
        Object value = holder.value;
        if (value == null) {
            synchronized (holder) {
                value = holder.value;
                if (value == null) {
                    Function1 initializer = (Function1) holder.initializer;
                    Intrinsics.checkNotNull(initializer);
                    value = initializer.invoke(source);
                    holder.value = value;
                    // Clearing the initializer leaves only value for later reads; if the
                    // initializer returned null, the next construction finds value null and the
                    // initializer gone, and fails at checkNotNull.
                    holder.initializer = null;
                }
            }
        }
        FileTypeRepository repo = (FileTypeRepository) value;

        defaultAppsUseCase = new DefaultAppsUseCase(repo);
        fileTypeLoader = new FileTypeLoader(repo);
    }

    public final void searchPrimary(String query) {
        // Only a finished state is reset: Success or Failure becomes Idle, while Loading and Idle
        // stay as they are and setValue is skipped.
        if (!Intrinsics.areEqual(primaryState.getValue(), DataResult.Loading.INSTANCE)
                && !Intrinsics.areEqual(primaryState.getValue(), DataResult.Idle.INSTANCE)) {
            primaryState.setValue(DataResult.Idle.INSTANCE);
        }

        DefaultAppsUseCase.Params params = new DefaultAppsUseCase.Params(query);

        // invokeWith is given viewModelScope and a callback that folds the Result, so failures
        // reach ErrorHandler and successes reach SuccessHandler, both writing primaryState.
        UseCase.invokeWith(defaultAppsUseCase, ViewModelKt.getViewModelScope(this), params, false,
                result -> {
                    Result outcome = (Result) result;
                    Intrinsics.checkNotNullParameter(outcome, "it");
                    outcome.fold(
                            new ErrorHandler(MainViewModel.this),
                            new SuccessHandler(MainViewModel.this)
                    );
                    return Unit.INSTANCE;
                }, 4, null);
    }

    public final void searchSecondary(String query) {
        // Same reset rule as searchPrimary, applied to secondaryState.
        if (!Intrinsics.areEqual(secondaryState.getValue(), LoadState.Loading.INSTANCE)
                && !Intrinsics.areEqual(secondaryState.getValue(), LoadState.Idle.INSTANCE)) {
            secondaryState.setValue(LoadState.Idle.INSTANCE);
        }

        FileTypeLoader.Params params = new FileTypeLoader.Params(query);

        // Outcomes go through ErrorHandler2 and SuccessHandler2, so only secondaryState changes.
        UseCase.invokeWith(fileTypeLoader, ViewModelKt.getViewModelScope(this), params, false,
                result -> {
                    Result outcome = (Result) result;
                    Intrinsics.checkNotNullParameter(outcome, "it");
                    outcome.fold(
                            new ErrorHandler2(MainViewModel.this),
                            new SuccessHandler2(MainViewModel.this)
                    );
                    return Unit.INSTANCE;
                }, 4, null);
    }
}
