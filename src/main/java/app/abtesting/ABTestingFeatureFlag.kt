/*
 * Gives the abtesting entity ABTestingFeatureFlag a name under app.abtesting; both names denote
 * one type.
 */
package app.abtesting

typealias ABTestingFeatureFlag = com.linecorp.renvizo.abtesting.data.local.entity.ABTestingFeatureFlag
