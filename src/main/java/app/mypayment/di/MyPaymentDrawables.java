package app.mypayment.di;

/** The enforcement banner's icons under the names that its composables read. */
public final class MyPaymentDrawables {
    public static int bannerIcon = com.linecorp.renvizo.R.drawable.ic_banner_notice;
    public static int noticeIcon = com.linecorp.renvizo.R.drawable.ic_notice_icon;
}
