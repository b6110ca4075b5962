// Stand-in for the shop's home web page, which the app's home (MyShopFragment) shows in its web view: a plain page
// at the home URL (my_shop_base_url/{channel id}/{search id}/{path}) that reaches the app through its bridge object
// (`renvizo`) as the real page does, e.g. to open the coupon limits and to take back the limits picked there.
package backend

object HomeRoutes : Backend.Routes {
    override fun register(backend: Backend) {
        backend.route("GET", "/myshop/{channelId}/{searchId}/{path}") { request ->
            Backend.Response(200, page(request.params.getValue("channelId"), request.params.getValue("path")), "text/html")
        }
    }

    private fun page(channelId: String, path: String) = """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"><title>My shop</title></head>
        <body><h1>My shop $channelId</h1><p id="path">$path</p>
        <button onclick="renvizo.openCouponLimitation(JSON.stringify(limitation))">Coupon limits</button>
        <pre id="limitation"></pre>
        <script>
          var limitation = {payments: [], customerSegments: [], shipments: [], products: [], isFriendsWithOAOnly: false};
          window.setCouponLimitation = function (picked) {
            limitation = picked;
            document.getElementById("limitation").textContent = JSON.stringify(picked);
          };
        </script></body></html>
    """.trimIndent()
}
