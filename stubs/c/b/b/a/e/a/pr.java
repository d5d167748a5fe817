// Stand-in for the manager of one loaded banner (not rebuilt): it only keeps the banner's state.
package c.b.b.a.e.a;

import android.os.RemoteException;

public class pr {
    public boolean paused;
    public boolean destroyed;

    /** Pauses the banner. */
    public void c() throws RemoteException {
        paused = true;
    }

    /** Destroys the banner. */
    public void d() throws RemoteException {
        destroyed = true;
    }

    /** Resumes the banner. */
    public void f() throws RemoteException {
        paused = false;
    }
}
