/*
 * Gives one shared FileTypeRepository, built from a FileTypeSource through the holder's
 * constructor reference; the repository only keeps that source.
 */
package app.repository;

import kotlin.jvm.functions.Function1;

import lazy.LazyHolder;

/**
 * The one repository over the shared source; holder makes it on first use.
 */
public final class FileTypeRepository {
    public static final LazyHolder holder = new LazyHolder(
            (Function1<FileTypeSource, FileTypeRepository>) FileTypeRepository::new);

    public final FileTypeSource source;

    public FileTypeRepository(FileTypeSource source) {
        this.source = source;
    }
}
