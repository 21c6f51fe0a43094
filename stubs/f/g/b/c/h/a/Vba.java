// Stand-in for Google Mobile Ads' internal AdLoader builder: keeps the native ad and AdListener wrappers.
package f.g.b.c.h.a;

import android.os.RemoteException;

public class Vba {
    public nb a;
    public qba b;

    public void a(nb listener) throws RemoteException {
        a = listener;
    }

    public void a(qba listener) throws RemoteException {
        b = listener;
    }

    public Vba la() throws RemoteException {
        return this;
    }
}
