package mypayment.resources;

/** The form graph's notice icon (mypayment.form.NavGraphLambdas) under the name it reads. */
public final class DrawableIds {
    public static int noticeIcon = com.linecorp.renvizo.R.drawable.ic_notice_icon;

    private DrawableIds() {
    }
}
