package app.mypayment.di;

/** The MyPayment form's notice icon under the name that its predefined notice banner reads. */
public final class DrawableResources {
    public static int noticeIcon = com.linecorp.renvizo.R.drawable.ic_notice_icon;
}
