package pvm.hd.video.player.view.locker.main;

import androidx.appcompat.app.AppCompatActivity;

import app.locker.LockStore;

/** The app locker's screen; AppClass hands it the shared lock store. */
public class AppLockerActivity extends AppCompatActivity {

    public static LockStore lockStore;
}
