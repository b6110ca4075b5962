package app.repository

import com.google.android.libraries.places.api.model.AutocompletePrediction

/** A place type of a prediction, by the name that the places repository maps to BasePlace.Type. */
@JvmInline
value class PlaceTypeName(val name: String)

/** The prediction's place types: the Places SDK answers them as their API names. */
val AutocompletePrediction.placeTypes: List<PlaceTypeName> get() = types.map(::PlaceTypeName)
