/*
 * Forwards fragment lifecycle calls to a map and delivers the map asynchronously to an
 * OnMapReadyCallback as a GoogleMapDelegate. getView and onSaveInstanceState declare no
 * RemoteException, and the other lifecycle calls do.
 */
package app.maps.listeners;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
  void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

  ObjectWrapper getView();
  void onCreate(Bundle bundle) throws RemoteException;
  void onDestroy() throws RemoteException;
  void onLowMemory() throws RemoteException;
  void onPause() throws RemoteException;
  void onResume() throws RemoteException;

  void onSaveInstanceState(Bundle bundle);
  void onStart() throws RemoteException;
  void onStop() throws RemoteException;
}
