// The coupon limits picked in the app (MyShopFragment.sendCouponLimitation), handed back to the home page.
window.setCouponLimitation && window.setCouponLimitation(__COUPON_LIMITATION_OBJ__);
