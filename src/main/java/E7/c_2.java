package E7;

import B7.i_2;

public abstract class c_2 {
    public static final i_2 a;

    static {
        a = new i_2();
    }
}
