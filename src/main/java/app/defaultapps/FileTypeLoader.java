/*
 * Loads the default handler apps for the file types the user has checked in the app settings.
 * performWork snapshots the settings' MIME type list and keeps the checked items. For each item it
 * asks the repository's source for a default entry. It optionally keeps only entries whose uid
 * matches Params.uid. It maps the survivors to AppInfo and wraps the list in Result.Right, or
 * Result.Left(FileError.NODATA) when nothing is left. The continuation argument is not used; all
 * work is synchronous.
 */
package app.defaultapps;

import android.util.Log;

import com.zalteria.app.defaultappmanager.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import app.ads.UseCase;
import app.ads.Result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.repository.FileTypeRepository;
import app.repository.FileTypeSource;

import app.minetype.MineTypeItem;

import com.zalteria.app.defaultappmanager.application.appmanager.AppInfo;
import app.model.FileTypeEntry;
import app.defaultapps.model.ActionType;

import app.errors.FileError;

public final class FileTypeLoader extends UseCase<FileTypeLoader.Params, List<? extends AppInfo>> {
    public final FileTypeRepository repository;

    public FileTypeLoader(FileTypeRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object performWork(Params params, kotlin.coroutines.Continuation continuation) {
        FileTypeSource source = this.repository.source;
        MyApplication application = MyApplication.instance;
        // toList copies the settings list, so later changes to settings do not affect this pass.
        Iterable items = kotlin.collections.CollectionsKt.toList(MyApplication.getSettings().getMimeTypes());
        List checkedItems = new ArrayList();
        Iterator itemIterator = items.iterator();

        while (itemIterator.hasNext()) {
            Object item = itemIterator.next();
            // Unchecked items are dropped here and never queried.
            if (((MineTypeItem) item).isChecked) {
                checkedItems.add(item);
            }
        }

        Iterator checkedIterator = checkedItems.iterator();
        List entries = new ArrayList();

        while (checkedIterator.hasNext()) {
            MineTypeItem item = (MineTypeItem) checkedIterator.next();
            StringBuilder message = new StringBuilder();
            message.append("getFileTypeDefault: ");
            message.append(item.contentType);
            Log.d("f", message.toString());

            try {
                // The key concatenates the item itself, so it uses MineTypeItem.toString rather
                // than contentType. A lookup that throws is printed and skipped, so one bad type
                // drops only its own entry.
                entries.add(source.findDefault("file_type::" + item, ActionType.DOCUMENT_FILE_TYPE, item.contentType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Optionally narrow the entries down to the requested uid
        String uid = params.uid;
        List filtered;
        // A null uid means no filtering. Any non-null uid, including an empty one, keeps only
        // exact matches, for example entries with uids "a", "b", "a" and uid "a" leave two
        // entries.
        if (uid != null) {
            filtered = new ArrayList();
            Iterator entryIterator = entries.iterator();

            while (entryIterator.hasNext()) {
                Object entry = entryIterator.next();
                if (Intrinsics.areEqual(((FileTypeEntry) entry).uid, uid)) {
                    filtered.add(entry);
                }
            }
        } else {
            filtered = entries;
        }

        // The list is presized to the filtered list's size, falling back to 10 only for
        // non-collection iterables.
        List appInfos = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        Iterator filteredIterator = filtered.iterator();

        while (filteredIterator.hasNext()) {
            FileTypeEntry entry = (FileTypeEntry) filteredIterator.next();
            appInfos.add(new AppInfo(entry.uid, entry.name, entry.packageName, entry.activityName, entry.icon, entry.kind, entry.contentType));
        }

        Object result;
        // An empty list results either from no checked types, from every lookup failing, or from
        // no uid match; all three report NODATA.
        if (appInfos.isEmpty()) {
            result = new Result.Left(FileError.NODATA);
        } else {
            result = new Result.Right(appInfos);
        }

        return result;
    }

    public static final class Params {
        public final String uid;

        /**
         * The no-argument form loads entries for every uid.
         */
        public Params() {
            this(null);
        }

        public Params(String uid) {
            this.uid = uid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Params)) {
                return false;
            } else {
                Params params = (Params) other;
                return Intrinsics.areEqual(this.uid, params.uid);
            }
        }

        @Override
        public int hashCode() {
            // A null uid hashes to 0, which agrees with equals treating two null uids as equal.
            String value = this.uid;
            int hash;
            if (value == null) {
                hash = 0;
            } else {
                hash = value.hashCode();
            }

            return hash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Params(uid=");
            builder.append((Object) this.uid);
            builder.append(')');
            return builder.toString();
        }
    }
}
