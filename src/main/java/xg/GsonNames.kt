package xg

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias c_2 = com.google.gson.annotations.SerializedName
