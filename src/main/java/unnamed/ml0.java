/*
 * Holds named long values. Each is copied from a field of ht3 or from an earlier field of this
 * class, so several names share one value. Nothing here changes them after class initialization.
 */
package unnamed;

public abstract class ml0 {
    public static final long a = ht3.x;
    public static final long b = ht3.e;
    public static final long c = ht3.g;
    public static final long d = ht3.v;
    public static final long e = ht3.I;
    public static final long f = ht3.m;
    public static final long g = ht3.i;
    public static final long h = ht3.b;
    public static final long i = ht3.a;
    public static final long j = ht3.E;
    public static final long k = ht3.D;
    /**
     * Aliases like this one read a field declared above them in this class, so the source field is
     * set before it is read.
     */
    public static final long l = ml0.k;
    public static final long m = ht3.G;
    public static final long n = ht3.L;
    public static final long o = ht3.K;
    public static final long p = ml0.o;
    public static final long q = ht3.N;
    public static final long r = ml0.g;
    public static final long s = ht3.y;
    public static final long t = ht3.S;
    public static final long u = ht3.R;
    public static final long v = ml0.u;
    public static final long w = ht3.U;
    public static final long x = ht3.z;
    public static final long y = ht3.B;
    public static final long z = ht3.H;
    public static final long A = ht3.J;
    public static final long B = ml0.A;
    public static final long C = ml0.e;
    public static final long D = ht3.h;
    public static final long E = ht3.O;
    public static final long F = ht3.Q;
    public static final long G = ml0.F;
    public static final long H = ht3.P;
    public static final long I = ml0.a;
    public static final long J = ml0.I;
    public static final long K = ht3.u;
    public static final long L = ht3.t;
    public static final long M = ht3.s;
    public static final long N = ht3.w;
    public static final long O = ht3.j;
    public static final long P = ht3.r;
    public static final long Q = ht3.C;
    public static final long R = ht3.V;
    public static final long S = ht3.X;
    public static final long T = ml0.S;
    public static final long U = ht3.W;
}
