package pvm.hd.video.player.data.database;

import K0.k_2;
import K0.p_2;
import K0.r_2;

import dao.DatabaseDao;

import android.content.Context;

import media.DecodeState2;

public abstract class MyDatabase extends r_2 {

    public static volatile MyDatabase INSTANCE;

    public static MyDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MyDatabase.class) {
                if (INSTANCE == null) {
                    p_2 builder = k_2.a(context, MyDatabase.class, "MusicDatabase.db");
                    builder.j = true;
                    INSTANCE = (MyDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }

    public abstract DatabaseDao getVideoDao();

    public abstract DecodeState2 getPlaylistDao();

    public abstract DatabaseDao getHistoryDao();
}
