/*
 * Forwards view lifecycle calls to a map view, including onEnterAmbient, and hands the map to an
 * OnMapReadyCallback. onCreateView receives the inflater and container wrapped as ObjectWrappers
 * and returns the view wrapped the same way. initialize takes a wrapped object, the
 * GoogleMapOptions and a Bundle.
 */
package app.maps.listeners;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.ObjectWrapper;

public interface MapViewDelegate extends IInterface {
  ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle bundle);
  void onCreate(Bundle bundle) throws RemoteException;
  void onDestroy() throws RemoteException;
  void onEnterAmbient() throws RemoteException;
  void onLowMemory() throws RemoteException;
  void onPause() throws RemoteException;
  void onResume() throws RemoteException;

  void onSaveInstanceState(Bundle bundle);
  void onStart() throws RemoteException;
  void onStop() throws RemoteException;
  void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;
  void initialize(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;
}
