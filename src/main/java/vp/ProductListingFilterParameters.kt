// The applicable-product filter under the package and name the coupon code imports it by.
package vp

typealias ProductListingFilterParameters = listing.ApplicableProductListingFilterParameters
