/*
 * Binds to ShellService and, once connected, hands it the callback and starts the scan there; stop
 * ends the scan and unbinds. start must come first, and the scan begins only later, when
 * onServiceConnected runs.
 */
package god;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.mf.mainfunctions.base.BasePresenter;
import com.wl.wifilib.IShellService;
import com.wl.wifilib.ScanCallback;
import com.wl.wifilib.scansubnet.ShellService;

/** Runs the LAN scan in ShellService and hands its reports to the callback. */
public class ScanSubnetPresenter extends BasePresenter<ScanSubnetView> {
    private static final String TAG = "ScanSubnetPresenter";
    private final Context context;
    private final ScanCallback callback;
    private IShellService service;
    /**
     * True only when bindService accepted the bind, so stop unbinds only what was bound and a
     * second stop does nothing.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IShellService.Stub.asInterface(binder);
            try {
                service.setCallback(callback);
                service.startScan();
            } catch (RemoteException e) {
                // A failed setCallback or startScan is only logged; the binding stays.
                Log.e(TAG, "scan not started", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so stop skips stopScan on a lost service; the binding itself lasts until
            // unbindService.
            service = null;
        }
    };

    public ScanSubnetPresenter(Context context, ScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        bound = context.bindService(new Intent(context, ShellService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void stop() {
        if (service != null) {
            try {
                service.stopScan();
            } catch (RemoteException e) {
                Log.e(TAG, "scan not stopped", e);
            }
            service = null;
        }
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }
}
