package app.shopinfo

// extension function check whether or not both ShopInfoForm is different
fun ShopInfoForm.isDifferent(originalForm: ShopInfoForm) = this != originalForm
