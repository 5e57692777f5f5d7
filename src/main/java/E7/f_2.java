package E7;

import B7.t;

public abstract class f_2 {
    public static final u7.c_2 a_5;
    public static final u7.c_2 b;

    static {
        a.a_2.f(new b(3));
        a_5 = a.a_2.f(new b(0));
        b = a.a_2.f(new b(1));
        // reading the field makes sure t is initialised here
        int initialized = t.a;
        a.a_2.f(new b(2));
    }
}
