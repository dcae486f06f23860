/*
 * Loads a typeface for a font query and style. It first checks a shared 16-entry cache keyed by
 * createCacheKey; otherwise it fetches font entries from FontProviderClient and builds a typeface
 * from them. Every outcome becomes a LoadResult: code 0 with a typeface on success, or a nonzero
 * code showing where loading stopped. The class also holds a static executor, lock and
 * pending-request map.
 */
package app.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import collections.ArrayMapLite;
import collections.BoundedCache;
import functional.Receiver;
import typefaces.TypefaceFactory;

/**
 * Retrieves typefaces from a font provider and caches loaded ones by key.
 */
public class FontLoader {

    public static final BoundedCache<String, Typeface> typefaceCache = new BoundedCache<>(16);
    public static final ExecutorService executor;
    public static final Object lock;
    public static final ArrayMapLite<String, ArrayList<Receiver<LoadResult>>> pendingRequests;

    static {
        // Core size 0 and maximum 1 with an unbounded queue mean at most one worker runs and
        // queued tasks execute one at a time. Because core timeout is allowed, the thread ends
        // after 10 seconds idle.
        executor= new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), new NamedThreadFactory("fonts-androidx", 10));
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new ArrayMapLite();
    }

    /**
     * An identifier "abc" with style 2 gives the key "abc-2", so the same identifier and style
     * always share one cache entry.
     */
    public static String createCacheKey(FontQuery request, int style) {
        StringBuilder sb = new StringBuilder();
        sb.append((String) request.identifier);
        sb.append('-');
        sb.append(style);
        return sb.toString();
    }

    public static LoadResult loadFont(String cacheKey, Context context, FontQuery request, int style) {
        // A cache hit skips fetching entirely and returns code 0.
        Typeface findTypeface = typefaceCache.get(cacheKey);
        if (findTypeface != null) {
            return new LoadResult(findTypeface);
        }
        try {
            FontFetchResult result = FontProviderClient.fetchFonts(context, request, null);
            int i = -3;
            // Fetch status 1 becomes -2, and any other nonzero status becomes -3.
            if (result.statusCode != 0) {
                if (result.statusCode == 1) {
                    i = -2;
                }
                return new LoadResult(i);
            }
            FontEntry[] fonts = result.fonts;
            // An empty or missing font list yields 1 instead of a negative code.
            if (fonts == null || fonts.length == 0) {
                return new LoadResult(1);
            }
            FontEntry[] fonts2 = result.fonts;
            int length = fonts2.length;
            int i2 = 0;
            // first non-zero font result: negative codes map to -3, positive ones are returned as is
            loop0:
            while (true) {
                if (i2 >= length) {
                    i = 0;
                    break;
                }
                int code = fonts2[i2].resultCode;
                if (code != 0) {
                    if (code < 0) {
                        break loop0;
                    }
                    i = code;
                    break loop0;
                }
                i2++;
            }
            // For example, entry codes [0, 0, 3] return 3 and [0, -1] return -3; only all-zero
            // codes go on to build the typeface.
            if (i != 0) {
                return new LoadResult(i);
            }
            Typeface createFromFontInfo = TypefaceFactory.impl.createFromFontInfo(context, null, result.fonts, style);
            if (createFromFontInfo == null) {
                return new LoadResult(-3);
            }
            // Only successfully built typefaces are cached, so a key that failed is fetched again
            // on the next call.
            typefaceCache.put(cacheKey, createFromFontInfo);
            return new LoadResult(createFromFontInfo);
        } catch (PackageManager.NameNotFoundException e2) {
            return new LoadResult(-1);
        }
    }

    /**
     * The typeface constructor always sets code 0 and the int constructor leaves typeface null, so
     * a nonzero code always comes with a null typeface.
     */
    public static final class LoadResult {
        public final Typeface typeface;
        public final int resultCode;

        public LoadResult(int i) {
            typeface = null;
            resultCode = i;
        }

        @SuppressLint({"WrongConstant"})
        public LoadResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }


    }

}
