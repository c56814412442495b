package app.core;

import coil.size.Size;

import java.io.ByteArrayInputStream;

import i8.l_2;

public final class ByteArrayDecoder implements k.g_2<byte[]> {
    @Override
    public String b(byte[] data) {
        l_2.e(data, "data");
        return null;
    }

    @Override
    public boolean a(byte[] data) {
        return k.g_2.a.a(this, data);
    }

    @Override
    public Object c(g.b pool, byte[] data, Size size, i.m_2 options, z7.d<? super k.f_2> continuation) {
        // Streams the given bytes directly from memory, and the result is tagged with the MEMORY
        // data source.
        return new k.m_2(nc.p_2.d(nc.p_2.l(new ByteArrayInputStream(data))), null, i.b.MEMORY);
    }
}
