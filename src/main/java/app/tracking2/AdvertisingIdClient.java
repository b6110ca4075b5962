/*
 * Reads an advertising ID and a limit-ad-tracking flag from a bound system service using raw
 * Binder transactions. getAdvertisingInfo first checks that a named package is installed, then
 * binds to the service. It blocks on AdvertisingConnection's one-slot queue until
 * onServiceConnected delivers the binder, makes two calls through AdvertisingInterface, and
 * unbinds. Any failure along the way yields null instead of an exception.
 */
package app.tracking2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient {

    private static final String logTag = "b";

    /**
     * Immutable result returned to callers when both remote calls succeed.
     */
    public static final class AdInfo {
        public final String id;
        public final boolean limitAdTracking;

        AdInfo(String adId, boolean limitAdTracking) {
            this.id = adId;
            this.limitAdTracking = limitAdTracking;
        }
    }

    private static final class AdvertisingInterface implements IInterface {
        private IBinder binder;

        public AdvertisingInterface(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The remote side checks this token before handling the transaction; the reply to
                // code 1 is read as a single string.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote into the reply before the payload is
                // read.
                reply.readException();
                String id = reply.readString();
                return id;
            } finally {
                // Recycling in finally returns both parcels to the pool even when the transaction
                // or readException throws.
                reply.recycle();
                data.recycle();
            }
        }

        public final boolean isLimitAdTrackingEnabled() throws RemoteException {
            // The method returns true unless the service replies with 0; if a call throws, the
            // exception propagates and this default is never returned.
            boolean limited = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(1);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                if (reply.readInt() == 0) {
                    limited = false;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limited;
        }
    }

    private static final class AdvertisingConnection implements ServiceConnection {
        /**
         * With capacity one, this queue hands the binder from the connection callback to the
         * thread waiting in takeBinder.
         */
        private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
        /**
         * Enforces a single takeBinder call per connection; a second call throws
         * IllegalStateException.
         */
        boolean retrieved = false;

        private AdvertisingConnection() {
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.queue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

        public final IBinder takeBinder() throws InterruptedException {
            if (this.retrieved) {
                throw new IllegalStateException();
            }
            this.retrieved = true;
            // Blocks with no timeout until onServiceConnected has put a binder in the queue.
            return this.queue.take();
        }
    }

    @Nullable
    public static AdInfo getAdvertisingInfo(Context context) {
        // The calling thread blocks while waiting for the connection callback, which is delivered
        // on the main thread, so calling this from the main thread would never return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            // If the named package is missing, getPackageInfo throws, and the method logs the
            // problem and returns null without binding.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            Logger.error(logTag, "com.android.vending is not exist. " + e.getMessage());
            return null;
        }
        AdvertisingConnection connection = new AdvertisingConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        try {
            // If bindService returns false, no binding exists, so nothing is unbound and the
            // method returns null.
            if (context.bindService(intent, connection, 1)) {
                try {
                    AdvertisingInterface service = new AdvertisingInterface(connection.takeBinder());
                    return new AdInfo(service.getId(), service.isLimitAdTrackingEnabled());
                } finally {
                    // Unbinds in finally so that the connection is released even when either
                    // remote call throws.
                    context.unbindService(connection);
                }
            }
        } catch (Exception e) {
        }
        // Reached when binding fails or after any exception above, including interruption or a
        // RemoteException, has been swallowed.
        return null;
    }
}
