/*
 * Builds camera updates from a CameraPosition, a target LatLng, or a LatLng with a zoom, each
 * returned wrapped in an ObjectWrapper.
 */
package app.maps.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
  ObjectWrapper newCameraPosition(CameraPosition cameraPosition);
  ObjectWrapper newLatLng(LatLng latLng);
  ObjectWrapper newLatLngZoom(LatLng latLng, float zoom);
}
