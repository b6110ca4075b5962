package r9

import io.github.g00fy2.versioncompare.Version

/** The version-compare library (io.github.g00fy2:versioncompare) under the short names the code calls. */
class a_2(version: String?) {
    private val version = Version(version)

    fun d(other: a_2): Boolean = version.isHigherThan(other.version)

    fun e(other: a_2): Boolean = version.isLowerThan(other.version)
}
