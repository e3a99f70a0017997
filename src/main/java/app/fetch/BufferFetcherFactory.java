/*
 * Glide rewinder factory whose kind, fixed at construction, picks the data type: 0 wraps a
 * ByteBuffer in BookingHandler, and any value other than 0 or 1 wraps a ParcelFileDescriptor in h.
 */
package app.fetch;

import buffers.BookingHandler;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.h;

import java.nio.ByteBuffer;

public final class BufferFetcherFactory implements DataRewinder.Factory {

    public final int kind;

    public BufferFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        // build casts its argument to the class reported here, so the two switches must keep the
        // same kind values.
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final DataRewinder build(Object obj) {
        switch (this.kind) {
            case 0:
                return new BookingHandler((ByteBuffer) obj);
            case 1:
                return new h(obj);
            default:
                return new h((ParcelFileDescriptor) obj);
        }
    }
}
