/*
 * Coil fetcher that serves an in-memory byte array as image data. fetch wraps the bytes in a
 * buffered Okio source and marks the result as coming from memory, with no MIME type.
 */
package app.core;

import coil.bitmap.BitmapPool;
import coil.decode.DataSource;
import coil.decode.Options;
import coil.fetch.FetchResult;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import coil.size.Size;

import java.io.ByteArrayInputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okio.Okio;

public final class ByteArrayDecoder implements Fetcher<byte[]> {
    @Override
    public String key(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A null key keeps results of this fetcher out of Coil's keyed memory cache.
        return null;
    }

    @Override
    public boolean handles(byte[] data) {
        // The interface default, which accepts the data as given.
        return Fetcher.DefaultImpls.handles(this, data);
    }

    @Override
    public Object fetch(BitmapPool pool, byte[] data, Size size, Options options, Continuation<? super FetchResult> continuation) {
        return new SourceResult(Okio.buffer(Okio.source(new ByteArrayInputStream(data))), null, DataSource.MEMORY);
    }
}
