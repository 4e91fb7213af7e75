/*
 * Forwards encoding calls to a MsgPackPacker. Each write that takes a descriptor and index first
 * sends the descriptor's string for that index through F, then writes the value with the matching
 * single-value method, so every such value follows that string. Calls that produce nested encoders
 * return what the packer creates, and H returns the packer itself. The serializers module is read
 * from the packer once, at construction.
 */
package unnamed;

public final class NestedEncoder implements Encoder, CompositeEncoder {
    public final MsgPackPacker encoder;
    public final SerializersModule serializersModule;

    public NestedEncoder(MsgPackPacker msgPackPacker) {
        this.encoder = msgPackPacker;
        this.serializersModule = msgPackPacker.serializersModule;
    }

    @Override
    public final void A(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj) {
        serialDescriptor.getClass();
        kSerializer.getClass();
        // A writes the string and then passes the value to w; o below does the same through g, so
        // the two differ only in which packer method takes the value.
        F(serialDescriptor.g(i));
        w(kSerializer, obj);
    }

    @Override
    public final void B(long j) {
        this.encoder.B(j);
    }

    @Override
    public final void C(SerialDescriptor serialDescriptor, int i, byte b) {
        serialDescriptor.getClass();
        F(serialDescriptor.g(i));
        k(b);
    }

    @Override
    public final Encoder E(IndexedDescriptor descriptor, int i) {
        F(descriptor.g(i));
        // After the string for index i, E asks the packer for an encoder for the descriptor that
        // i(i) returns. The value written next goes to that encoder, not through this wrapper.
        return this.encoder.m(descriptor.i(i));
    }

    @Override
    public final void F(String str) {
        str.getClass();
        this.encoder.F(str);
    }

    @Override
    public final void G(SerialDescriptor serialDescriptor, int i, float f) {
        serialDescriptor.getClass();
        F(serialDescriptor.g(i));
        p(f);
    }

    @Override
    public final CompositeEncoder H(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        MsgPackPacker msgPackPacker = this.encoder;
        // H returns the packer, not this wrapper, so further calls on the result reach the packer
        // directly.
        msgPackPacker.H(serialDescriptor, i);
        return msgPackPacker;
    }

    @Override
    public final SerializersModule a() {
        return this.serializersModule;
    }

    @Override
    public final void b(SerialDescriptor serialDescriptor) {
        // b only checks for null and writes nothing.
        serialDescriptor.getClass();
    }

    @Override
    public final CompositeEncoder c(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return this.encoder.c(serialDescriptor);
    }

    @Override
    public final void e() {
        this.encoder.e();
    }

    @Override
    public final boolean f(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // f answers true for every non-null descriptor.
        return true;
    }

    @Override
    public final void g(KSerializer kSerializer, Object obj) {
        kSerializer.getClass();
        this.encoder.g(kSerializer, obj);
    }

    @Override
    public final void h(double d) {
        this.encoder.h(d);
    }

    @Override
    public final void i(short s) {
        this.encoder.i(s);
    }

    @Override
    public final void j(SerialDescriptor serialDescriptor, int i, long j) {
        serialDescriptor.getClass();
        F(serialDescriptor.g(i));
        B(j);
    }

    @Override
    public final void k(byte b) {
        this.encoder.k(b);
    }

    @Override
    public final void l(boolean z) {
        this.encoder.l(z);
    }

    @Override
    public final Encoder m(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return this.encoder.m(serialDescriptor);
    }

    @Override
    public final void n(SerialDescriptor serialDescriptor, int i, boolean z) {
        serialDescriptor.getClass();
        F(serialDescriptor.g(i));
        l(z);
    }

    @Override
    public final void o(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj) {
        serialDescriptor.getClass();
        kSerializer.getClass();
        F(serialDescriptor.g(i));
        g(kSerializer, obj);
    }

    @Override
    public final void p(float f) {
        this.encoder.p(f);
    }

    @Override
    public final void q(SerialDescriptor serialDescriptor, int i, double d) {
        serialDescriptor.getClass();
        F(serialDescriptor.g(i));
        h(d);
    }

    @Override
    public final void r(char c) {
        this.encoder.r(c);
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        // Unlike the indexed writes, t sends no string first; it passes the descriptor and index
        // straight to the packer.
        this.encoder.t(serialDescriptor, i);
    }

    @Override
    public final void u(IndexedDescriptor descriptor, int i, short s) {
        F(descriptor.g(i));
        i(s);
    }

    /**
     * The parameter order differs from the other indexed writes: index first, int value second,
     * descriptor last.
     */
    @Override
    public final void v(int i, int i2, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        F(serialDescriptor.g(i));
        z(i2);
    }

    @Override
    public final void w(KSerializer kSerializer, Object obj) {
        kSerializer.getClass();
        this.encoder.w(kSerializer, obj);
    }

    @Override
    public final void x(SerialDescriptor serialDescriptor, int i, String str) {
        serialDescriptor.getClass();
        str.getClass();
        F(serialDescriptor.g(i));
        // The string value goes to the packer's F directly, the same path that F above uses for
        // the index string.
        this.encoder.F(str);
    }

    @Override
    public final void y(IndexedDescriptor descriptor, int i, char c) {
        F(descriptor.g(i));
        r(c);
    }

    @Override
    public final void z(int i) {
        this.encoder.z(i);
    }
}
