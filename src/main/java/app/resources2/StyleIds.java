/*
 * Gathers int ids used for resource lookups into one class of public static fields. Fields named
 * by one letter, or by a letter and a digit, hold fixed int literals. The descriptive fields copy
 * ids from R's string table, plus actionText, which copies the platform's android.R.string.ok.
 * None is final, so every use reads the field at run time rather than a copy inlined by the
 * compiler, and code anywhere can reassign a field for all later readers. Static initializers run
 * in declaration order when the class is first used, and several fields are set from the same R
 * entry.
 */
package app.resources2;

public final class StyleIds {
  /**
   * A literal, not a reference into R, so it keeps this exact value when the resource tables are
   * rebuilt, while R-based fields such as the onboarding ones follow the build.
   */
  public static int a = 2131951643;

  /**
   * b is 2131951644, one above a; c to h continue the same step up to 2131951650, but the run
   * breaks later, so values cannot be assumed consecutive.
   */
  public static int b = 2131951644;

  /**
   * The onboarding welcome title, message and button fields copy the R entries of the same names
   * even though they sit among the literal fields.
   */
  public static int onboarding_welcome_title = com.linecorp.renvizo.R.string.onboarding_welcome_title;

  /**
   * Declaration order only sets the order in which static initializers run; no field here reads
   * another field of this class, so reordering changes no value.
   */
  public static int onboarding_welcome_message = com.linecorp.renvizo.R.string.onboarding_welcome_message;

  public static int onboarding_welcome_button = com.linecorp.renvizo.R.string.onboarding_welcome_button;

  /**
   * Not final, so this field cannot label a switch case, since case labels need constant
   * expressions.
   */
  public static int c = 2131951645;

  public static int d = 2131951646;

  public static int e = 2131951647;

  public static int f = 2131951648;

  public static int g = 2131951649;

  /**
   * h is the last literal before the notification group; the next literal, i, resumes after it.
   */
  public static int h = 2131951650;

  // The notification dispatchers' channels, actions and links (values/strings_notifications.xml).
  public static int notificationChannelGroupDefaultName = com.linecorp.renvizo.R.string.notificationChannelGroupDefaultName;

  /**
   * Field names here repeat the R names exactly, in whichever case R uses, camelCase for some and
   * snake_case for others.
   */
  public static int notificationChannelDescription = com.linecorp.renvizo.R.string.notificationChannelDescription;

  public static int notificationChannelGroupDescription = com.linecorp.renvizo.R.string.notificationChannelGroupDescription;

  /**
   * The global, chat and shared-file groups each pair a channel name field with a description
   * field, two separate R entries per group.
   */
  public static int global_notification_channel_name = com.linecorp.renvizo.R.string.global_notification_channel_name;

  public static int global_notification_channel_description = com.linecorp.renvizo.R.string.global_notification_channel_description;

  /**
   * deeplink_url_prefix and webHost hold string ids, not the prefix or host; the text is only
   * known after resolving the id against the app's resources, for example with Context.getString.
   */
  public static int deeplink_url_prefix = com.linecorp.renvizo.R.string.deeplink_url_prefix;

  /**
   * mark_as_read and the two action titles are plain string ids under their R names.
   */
  public static int mark_as_read = com.linecorp.renvizo.R.string.mark_as_read;

  public static int action_notification_title = com.linecorp.renvizo.R.string.action_notification_title;

  public static int action_error_title = com.linecorp.renvizo.R.string.action_error_title;

  public static int webHost = com.linecorp.renvizo.R.string.webHost;

  public static int chat_notification_channel_name = com.linecorp.renvizo.R.string.chat_notification_channel_name;

  public static int chat_notification_channel_description = com.linecorp.renvizo.R.string.chat_notification_channel_description;

  /**
   * chat_reply follows the chat channel pair and, like it, keeps the R entry's snake_case name.
   */
  public static int chat_reply = com.linecorp.renvizo.R.string.chat_reply;

  /**
   * The four download fields below give a title and a message for the downloaded case and for the
   * failed case, each from its own R entry.
   */
  public static int sharedFileChannelName = com.linecorp.renvizo.R.string.sharedFileChannelName;

  public static int sharedFileChannelDescription = com.linecorp.renvizo.R.string.sharedFileChannelDescription;

  public static int sharedFileDownloadedTitle = com.linecorp.renvizo.R.string.sharedFileDownloadedTitle;

  public static int sharedFileDownloadedMessage = com.linecorp.renvizo.R.string.sharedFileDownloadedMessage;

  public static int sharedFileDownloadFailedTitle = com.linecorp.renvizo.R.string.sharedFileDownloadFailedTitle;

  public static int sharedFileDownloadFailedMessage = com.linecorp.renvizo.R.string.sharedFileDownloadFailedMessage;

  /**
   * appBarTitle and textButtonLabel keep generic names but copy notification_list_title and
   * notification_mark_all_read; search by those R names to find their text.
   */
  public static int appBarTitle = com.linecorp.renvizo.R.string.notification_list_title;

  public static int textButtonLabel = com.linecorp.renvizo.R.string.notification_mark_all_read;

  /**
   * i is 2131951652, two above h at 2131951650, so the literals skip a value here.
   */
  public static int i = 2131951652;

  public static int j = 2131951653;

  public static int k = 2131951654;

  public static int l = 2131951655;

  /**
   * m is 2131951660, five above l at 2131951655; gaps like this mean a new literal cannot be
   * derived from its neighbour.
   */
  public static int m = 2131951660;

  public static int n = 2131951661;

  public static int o = 2131951662;

  public static int p = 2131951663;

  public static int q = 2131951664;

  public static int r = 2131951665;

  public static int s = 2131951666;

  public static int t = 2131951672;

  public static int u = 2131951673;

  public static int v = 2131951674;

  public static int w = 2131951681;

  public static int x = 2131951682;

  public static int y = 2131951683;

  public static int z = 2131951684;

  public static int A = 2131951685;

  public static int B = 2131951686;

  public static int C = 2131951687;

  public static int D = 2131951688;

  public static int E = 2131951689;

  public static int F = 2131951690;

  public static int G = 2131951692;

  /**
   * H jumps to 2131951721 from G at 2131951692, a gap of 29, the largest so far in this block.
   */
  public static int H = 2131951721;

  public static int I = 2131951722;

  public static int J = 2131951723;

  public static int K = 2131951724;

  public static int L = 2131951725;

  public static int M = 2131951726;

  public static int N = 2131951727;

  public static int O = 2131951728;

  public static int P = 2131951729;

  public static int Q = 2131951730;

  public static int R = 2131951731;

  public static int S = 2131951733;

  public static int T = 2131951734;

  public static int U = 2131951735;

  public static int V = 2131951736;

  public static int W = 2131951737;

  public static int X = 2131951738;

  public static int Y = 2131951739;

  public static int Z = 2131951740;

  /**
   * After Z the names continue with a digit suffix; a0 is 2131951741, one above Z at 2131951740.
   */
  public static int a0 = 2131951741;

  public static int b0 = 2131951742;

  public static int c0 = 2131951743;

  public static int d0 = 2131951745;

  public static int e0 = 2131951746;

  public static int f0 = 2131951750;

  public static int g0 = 2131951751;

  public static int h0 = 2131951752;

  public static int i0 = 2131951753;

  public static int j0 = 2131951754;

  public static int k0 = 2131951755;

  public static int l0 = 2131951756;

  public static int m0 = 2131951757;

  public static int n0 = 2131951758;

  public static int o0 = 2131951759;

  /**
   * p0 is 2131951774, fifteen above o0 at 2131951759, another break in the run.
   */
  public static int p0 = 2131951774;

  public static int q0 = 2131951775;

  public static int r0 = 2131951776;

  public static int s0 = 2131951778;

  public static int t0 = 2131951782;

  public static int u0 = 2131951783;

  public static int v0 = 2131951784;

  public static int w0 = 2131951785;

  public static int x0 = 2131951786;

  public static int y0 = 2131951787;

  public static int z0 = 2131951788;

  public static int A0 = 2131951789;

  public static int B0 = 2131951790;

  public static int C0 = 2131951791;

  public static int D0 = 2131951792;

  public static int E0 = 2131951793;

  public static int F0 = 2131951794;

  public static int G0 = 2131951795;

  public static int H0 = 2131951796;

  public static int I0 = 2131951797;

  public static int J0 = 2131951798;

  public static int K0 = 2131951799;

  public static int L0 = 2131951800;

  public static int M0 = 2131951801;

  /**
   * Like every literal here, this value is read from the field at each use; javac copies only
   * final constant fields into callers, so an assignment to it reaches all readers.
   */
  public static int N0 = 2131951804;

  public static int O0 = 2131951805;

  public static int P0 = 2131951806;

  public static int Q0 = 2131951807;

  public static int R0 = 2131951808;

  public static int S0 = 2131951809;

  public static int T0 = 2131951810;

  public static int U0 = 2131951811;

  public static int V0 = 2131951812;

  public static int W0 = 2131951813;

  public static int X0 = 2131951814;

  public static int Y0 = 2131951815;

  public static int Z0 = 2131951816;

  public static int a1 = 2131951817;

  public static int b1 = 2131951818;

  public static int c1 = 2131951820;

  public static int d1 = 2131951821;

  public static int e1 = 2131951827;

  public static int f1 = 2131951831;

  public static int g1 = 2131951835;

  public static int h1 = 2131951839;

  public static int i1 = 2131951844;

  public static int j1 = 2131951846;

  public static int k1 = 2131951862;

  public static int l1 = 2131951863;

  public static int m1 = 2131951868;

  public static int n1 = 2131951870;

  public static int o1 = 2131951874;

  public static int p1 = 2131951876;

  public static int q1 = 2131951877;

  public static int r1 = 2131951898;

  public static int s1 = 2131951899;

  public static int t1 = 2131951900;

  public static int u1 = 2131951941;

  public static int v1 = 2131951944;

  public static int w1 = 2131951947;

  public static int x1 = 2131951950;

  public static int y1 = 2131951951;

  public static int z1 = 2131951952;

  public static int A1 = 2131951968;

  public static int B1 = 2131951994;

  public static int C1 = 2131952053;

  public static int D1 = 2131952054;

  public static int E1 = 2131952055;

  public static int F1 = 2131952056;

  public static int G1 = 2131952137;

  public static int H1 = 2131952138;

  public static int I1 = 2131952144;

  public static int J1 = 2131952147;

  public static int K1 = 2131952148;

  public static int L1 = 2131952151;

  public static int M1 = 2131952154;

  public static int N1 = 2131952155;

  public static int O1 = 2131952156;

  public static int P1 = 2131952157;

  public static int Q1 = 2131952158;

  public static int R1 = 2131952159;

  public static int S1 = 2131952160;

  public static int T1 = 2131952161;

  public static int U1 = 2131952162;

  public static int V1 = 2131952163;

  public static int W1 = 2131952164;

  public static int X1 = 2131952165;

  public static int Y1 = 2131952166;

  public static int Z1 = 2131952167;

  public static int a2 = 2131952169;

  public static int b2 = 2131952170;

  public static int c2 = 2131952171;

  public static int d2 = 2131952172;

  public static int e2 = 2131952174;

  public static int f2 = 2131952176;

  public static int g2 = 2131952178;

  public static int h2 = 2131952196;

  /**
   * i2 is 2131952384, 188 above h2 at 2131952196.
   */
  public static int i2 = 2131952384;

  public static int j2 = 2131952385;

  public static int k2 = 2131952386;

  public static int l2 = 2131952387;

  public static int m2 = 2131952388;

  public static int n2 = 2131952390;

  public static int o2 = 2131952391;

  public static int p2 = 2131952393;

  public static int q2 = 2131952395;

  public static int r2 = 2131952397;

  public static int s2 = 2131952399;

  public static int t2 = 2131952400;

  /**
   * u2 is 2131952817, 417 above t2 at 2131952400.
   */
  public static int u2 = 2131952817;

  public static int v2 = 2131952819;

  public static int w2 = 2131952821;

  public static int x2 = 2131952822;

  public static int y2 = 2131952823;

  public static int z2 = 2131952824;

  public static int A2 = 2131952825;

  public static int B2 = 2131952826;

  public static int C2 = 2131952828;

  public static int D2 = 2131952862;

  public static int E2 = 2131952863;

  public static int F2 = 2131952864;

  public static int G2 = 2131952865;

  public static int H2 = 2131952866;

  public static int I2 = 2131952867;

  public static int J2 = 2131952868;

  public static int K2 = 2131952869;

  public static int L2 = 2131952870;

  public static int M2 = 2131952871;

  public static int N2 = 2131952872;

  public static int O2 = 2131952873;

  public static int P2 = 2131952874;

  public static int Q2 = 2131952876;

  public static int R2 = 2131952882;

  public static int S2 = 2131952904;

  public static int T2 = 2131952925;

  public static int U2 = 2131952926;

  public static int V2 = 2131952928;

  public static int W2 = 2131952929;

  public static int X2 = 2131952930;

  public static int Y2 = 2131952931;

  public static int Z2 = 2131952932;

  public static int a3 = 2131952996;

  public static int b3 = 2131953017;

  public static int c3 = 2131953018;

  public static int d3 = 2131953019;

  public static int e3 = 2131953020;

  public static int f3 = 2131953021;

  public static int g3 = 2131953106;

  public static int h3 = 2131953278;

  public static int i3 = 2131953285;

  public static int j3 = 2131953291;

  public static int k3 = 2131953295;

  public static int l3 = 2131953301;

  public static int m3 = 2131953302;

  public static int n3 = 2131953303;

  public static int o3 = 2131953304;

  public static int p3 = 2131953305;

  public static int q3 = 2131953307;

  public static int r3 = 2131953308;

  public static int s3 = 2131953309;

  public static int t3 = 2131953310;

  public static int u3 = 2131953313;

  public static int v3 = 2131953317;

  public static int w3 = 2131953318;

  public static int x3 = 2131953319;

  public static int y3 = 2131953468;

  public static int z3 = 2131953469;

  public static int A3 = 2131953535;

  public static int B3 = 2131953635;

  public static int C3 = 2131953636;

  public static int D3 = 2131953637;

  public static int E3 = 2131953638;

  public static int F3 = 2131953639;

  public static int G3 = 2131953640;

  public static int H3 = 2131953641;

  public static int I3 = 2131953642;

  public static int J3 = 2131953643;

  public static int K3 = 2131953644;

  public static int L3 = 2131953645;

  public static int M3 = 2131953646;

  public static int N3 = 2131953647;

  public static int O3 = 2131953648;

  public static int P3 = 2131953649;

  public static int Q3 = 2131953650;

  public static int R3 = 2131953654;

  public static int S3 = 2131953655;

  public static int T3 = 2131953679;

  public static int U3 = 2131953681;

  public static int V3 = 2131953682;

  public static int W3 = 2131953683;

  public static int X3 = 2131953726;

  public static int Y3 = 2131953727;

  public static int Z3 = 2131953741;

  /**
   * a4 is 2131953935, 194 above Z3 at 2131953741.
   */
  public static int a4 = 2131953935;

  public static int b4 = 2131953938;

  public static int c4 = 2131953989;

  public static int d4 = 2131953990;

  public static int e4 = 2131953991;

  public static int f4 = 2131953992;

  public static int g4 = 2131953995;

  public static int h4 = 2131953998;

  public static int i4 = 2131953999;

  public static int j4 = 2131954000;

  public static int k4 = 2131954007;

  public static int l4 = 2131954008;

  public static int m4 = 2131954009;

  public static int n4 = 2131954010;

  public static int o4 = 2131954011;

  public static int p4 = 2131954012;

  public static int q4 = 2131954013;

  public static int r4 = 2131954014;

  public static int s4 = 2131954015;

  public static int t4 = 2131954016;

  public static int u4 = 2131954017;

  public static int v4 = 2131954018;

  public static int w4 = 2131954019;

  public static int x4 = 2131954020;

  public static int y4 = 2131954021;

  public static int z4 = 2131954022;

  public static int A4 = 2131954023;

  public static int B4 = 2131954024;

  public static int C4 = 2131954025;

  public static int D4 = 2131954027;

  public static int E4 = 2131954028;

  public static int F4 = 2131954029;

  public static int G4 = 2131954030;

  public static int H4 = 2131954031;

  public static int I4 = 2131954032;

  public static int J4 = 2131954035;

  public static int K4 = 2131954036;

  public static int L4 = 2131954037;

  public static int M4 = 2131954038;

  public static int N4 = 2131954040;

  public static int O4 = 2131954041;

  public static int P4 = 2131954042;

  public static int Q4 = 2131954043;

  public static int R4 = 2131954050;

  public static int S4 = 2131954054;

  public static int T4 = 2131954058;

  public static int U4 = 2131954059;

  public static int V4 = 2131954060;

  public static int W4 = 2131954061;

  public static int X4 = 2131954062;

  /**
   * Y4, at 2131954063, is the last literal; every field after it copies an id from R or, for
   * actionText, from android.R.
   */
  public static int Y4 = 2131954063;

  /**
   * R-based again from here: api_base_url holds the id of the base URL string, so the URL can
   * change in the resources without this class changing.
   */
  public static int api_base_url = com.linecorp.renvizo.R.string.api_base_url;

  public static int deep_link_url_template = com.linecorp.renvizo.R.string.deep_link_url_template;
  /**
   * deep_link_url copies the same template entry as deep_link_url_template, so both start equal;
   * reassigning one field at run time does not change the other.
   */
  public static int deep_link_url = com.linecorp.renvizo.R.string.deep_link_url_template;

  /**
   * native_deep_link_base_url and user_agent_name copy the R entries of the same names.
   */
  public static int native_deep_link_base_url = com.linecorp.renvizo.R.string.native_deep_link_base_url;

  public static int user_agent_name = com.linecorp.renvizo.R.string.user_agent_name;

  /**
   * websocket_url, like api_base_url, names a string resource, so the endpoint text comes from
   * resources, not from this int.
   */
  public static int websocket_url = com.linecorp.renvizo.R.string.websocket_url;
  /**
   * From here, field names often differ from R names: pinTagError reads pin_tag_error, and the two
   * sort labels read sort_by_frequency and sort_by_last_update.
   */
  public static int pinTagError = com.linecorp.renvizo.R.string.pin_tag_error;
  public static int sortByFrequency = com.linecorp.renvizo.R.string.sort_by_frequency;
  public static int sortByLastUpdate = com.linecorp.renvizo.R.string.sort_by_last_update;

  /**
   * stickerImageUrl copies sticker_image_url, the same entry stickerUrlFormat copies near the end,
   * so the two fields start with one id.
   */
  public static int stickerImageUrl = com.linecorp.renvizo.R.string.sticker_image_url;
  /**
   * The sticker panel's message and button label come from sticker_panel_message and
   * sticker_panel_button_label.
   */
  public static int stickerPanelMessage = com.linecorp.renvizo.R.string.sticker_panel_message;
  public static int stickerPanelButtonLabel = com.linecorp.renvizo.R.string.sticker_panel_button_label;

  /**
   * Each legal page has a title entry and a URL entry: privacy policy and business-id terms of use
   * as pairs, the default terms title on its own.
   */
  public static int privacy_policy_title = com.linecorp.renvizo.R.string.privacy_policy_title;

  public static int privacy_policy_url = com.linecorp.renvizo.R.string.privacy_policy_url;

  public static int business_id_terms_of_use_title = com.linecorp.renvizo.R.string.business_id_terms_of_use_title;

  public static int business_id_terms_of_use_url = com.linecorp.renvizo.R.string.business_id_terms_of_use_url;

  public static int legal_terms_default_title = com.linecorp.renvizo.R.string.legal_terms_default_title;

  /**
   * The agency terms address is split over two entries, a base URL and a suffix, each a separate
   * id.
   */
  public static int agency_terms_base_url = com.linecorp.renvizo.R.string.agency_terms_base_url;

  public static int terms_url_suffix = com.linecorp.renvizo.R.string.terms_url_suffix;

  /**
   * Four error texts, for consent required, no network, server and unexpected errors, each under
   * its R name.
   */
  public static int consentRequiredError = com.linecorp.renvizo.R.string.consentRequiredError;

  public static int noNetworkError = com.linecorp.renvizo.R.string.noNetworkError;

  public static int serverError = com.linecorp.renvizo.R.string.serverError;

  public static int unexpectedError = com.linecorp.renvizo.R.string.unexpectedError;

  /**
   * The OS-compatibility notice has a title, a message and one button.
   */
  public static int osCompatTitle = com.linecorp.renvizo.R.string.osCompatTitle;

  public static int osCompatMessage = com.linecorp.renvizo.R.string.osCompatMessage;

  public static int osCompatButton = com.linecorp.renvizo.R.string.osCompatButton;

  /**
   * The soft update notice has four entries, adding an outlined button, while the force update
   * notice below has three: title, message and one button.
   */
  public static int softUpdateTitle = com.linecorp.renvizo.R.string.softUpdateTitle;

  public static int softUpdateMessage = com.linecorp.renvizo.R.string.softUpdateMessage;

  public static int softUpdateButton = com.linecorp.renvizo.R.string.softUpdateButton;

  public static int softUpdateOutlinedButton = com.linecorp.renvizo.R.string.softUpdateOutlinedButton;

  public static int forceUpdateTitle = com.linecorp.renvizo.R.string.forceUpdateTitle;

  public static int forceUpdateMessage = com.linecorp.renvizo.R.string.forceUpdateMessage;

  public static int forceUpdateButton = com.linecorp.renvizo.R.string.forceUpdateButton;

  public static int accountListTitle = com.linecorp.renvizo.R.string.accountListTitle;

  /**
   * The session-expired title and text read session_expired_title and session_expired_body.
   */
  public static int sessionExpiredTitle = com.linecorp.renvizo.R.string.session_expired_title;

  public static int sessionExpiredText = com.linecorp.renvizo.R.string.session_expired_body;

  /**
   * dialogButton copies label_ok, the entry StringIds.label_ok also copies, so both classes start
   * with the same id.
   */
  public static int dialogButton = com.linecorp.renvizo.R.string.label_ok;

  /**
   * permissionDeniedTitle reads permission_denied_title, while permissionDeniedText reads
   * message_permission_denied_title, the entry StringIds.message_permission_denied_title also
   * holds.
   */
  public static int permissionDeniedTitle = com.linecorp.renvizo.R.string.permission_denied_title;

  public static int permissionDeniedText = com.linecorp.renvizo.R.string.message_permission_denied_title;

  /**
   * The create-account validation messages: required field, invalid account name, invalid email
   * and unknown error, each from a create_account_ entry.
   */
  public static int requiredField = com.linecorp.renvizo.R.string.create_account_required_field;

  public static int invalidAccountName = com.linecorp.renvizo.R.string.create_account_invalid_account_name;

  public static int invalidEmail = com.linecorp.renvizo.R.string.create_account_invalid_email;

  public static int unknownError = com.linecorp.renvizo.R.string.create_account_unknown_error;

  /**
   * regionCode holds a string id; the region itself is the text create_account_region resolves to.
   */
  public static int regionCode = com.linecorp.renvizo.R.string.create_account_region;

  public static int default_account_name = com.linecorp.renvizo.R.string.create_account_region;
  /**
   * message and buttonLabel read the web view preview's message and button entries.
   */
  public static int message = com.linecorp.renvizo.R.string.web_view_preview_message;
  public static int buttonLabel = com.linecorp.renvizo.R.string.web_view_preview_button;
  // The home: its placeholder, web page hosts and the routes its pages open.
  public static int PLACEHOLDER_TEXT = com.linecorp.renvizo.R.string.placeholder_text;
  /**
   * Upper-case names but still non-final fields, so they are not compile-time constants and are
   * read from this class at each use.
   */
  public static int PRIMARY_BUTTON_TEXT = com.linecorp.renvizo.R.string.placeholder_primary_button;
  public static int SECONDARY_BUTTON_TEXT = com.linecorp.renvizo.R.string.placeholder_secondary_button;
  /**
   * cookieDomain and the three host fields below name string entries, so domain and hosts are set
   * in resources, with defaultWebHost an entry separate from primary and secondary.
   */
  public static int cookieDomain = com.linecorp.renvizo.R.string.web_cookie_domain;
  public static int primaryWebHost = com.linecorp.renvizo.R.string.web_primary_host;
  public static int secondaryWebHost = com.linecorp.renvizo.R.string.web_secondary_host;
  public static int defaultWebHost = com.linecorp.renvizo.R.string.web_default_host;
  /**
   * Holds the id of a string entry, web_contents_debugging_enabled, not a boolean; any on or off
   * decision has to come from that string's text.
   */
  public static int webContentsDebuggingEnabled = com.linecorp.renvizo.R.string.web_contents_debugging_enabled;
  /**
   * Each deep-link field below copies its own deep_link_ entry, so the route strings live in
   * resources and no two of these fields share an id.
   */
  public static int productDeepLink = com.linecorp.renvizo.R.string.deep_link_product;
  public static int productCreateDeepLink = com.linecorp.renvizo.R.string.deep_link_product_create;
  public static int shippingSettingsDeepLink = com.linecorp.renvizo.R.string.deep_link_shipping_settings;
  public static int shippingGettingStartedDeepLink = com.linecorp.renvizo.R.string.deep_link_shipping_getting_started;
  public static int paymentVerificationFormDeepLink = com.linecorp.renvizo.R.string.deep_link_payment_verification_form;
  public static int paymentVerificationOtpDeepLink = com.linecorp.renvizo.R.string.deep_link_payment_verification_otp;
  public static int dashboardDeepLink = com.linecorp.renvizo.R.string.deep_link_dashboard;
  /**
   * Its R entry is deep_link_print_parcel_labels; look up the text by that name.
   */
  public static int melvaNiaLabelsDeepLink = com.linecorp.renvizo.R.string.deep_link_print_parcel_labels;
  public static int inventoryDeepLink = com.linecorp.renvizo.R.string.deep_link_inventory;
  /**
   * Its R entry is deep_link_wow_items_promotion.
   */
  public static int welmeTiaPromotionDeepLink = com.linecorp.renvizo.R.string.deep_link_wow_items_promotion;
  public static int couponDeepLink = com.linecorp.renvizo.R.string.deep_link_coupon;
  public static int couponCreateDeepLink = com.linecorp.renvizo.R.string.deep_link_coupon_create;
  // The account list's buttons, texts and top bar icon.
  public static int iconRowLabel = com.linecorp.renvizo.R.string.link_account;
  /**
   * textRowLabel reads create_account, and subtitleText and captionText read the empty account
   * list's title and description.
   */
  public static int textRowLabel = com.linecorp.renvizo.R.string.create_account;
  public static int subtitleText = com.linecorp.renvizo.R.string.account_list_empty_title;
  public static int captionText = com.linecorp.renvizo.R.string.account_list_empty_description;
  /**
   * labelIconDescription reads account_list_contact_staff; liffShareMessage below reads
   * liff_share_message.
   */
  public static int labelIconDescription = com.linecorp.renvizo.R.string.account_list_contact_staff;
  public static int liffShareMessage = com.linecorp.renvizo.R.string.liff_share_message;
  // A chat message's context menu.
  public static int contextMenuCopy = com.linecorp.renvizo.R.string.context_menu_copy;
  // The feature-discovery sheet's close button (its error state).
  public static int buttonText = com.linecorp.renvizo.R.string.feature_discovery_close;
  // The create-account flow: the form's labels, hints and info sheet (in the form's order), its legal pages and the account created.
  public static int accountNameLabel = com.linecorp.renvizo.R.string.create_account_label_account_name;
  public static int passwordLabel = com.linecorp.renvizo.R.string.create_account_label_email;
  public static int infoLabel = com.linecorp.renvizo.R.string.create_account_label_country;
  /**
   * Field names here follow slot roles, while the R names give content: categoryLabel is the
   * business category label, plainLabel the form header, uppercaseLabel the form section.
   */
  public static int categoryLabel = com.linecorp.renvizo.R.string.create_account_label_business_category;
  public static int plainLabel = com.linecorp.renvizo.R.string.create_account_form_header;
  public static int uppercaseLabel = com.linecorp.renvizo.R.string.create_account_form_section;
  /**
   * label, subtitledLabel and iconLabel read the hint entries for account name, email and country.
   */
  public static int label = com.linecorp.renvizo.R.string.create_account_hint_account_name;
  public static int subtitledLabel = com.linecorp.renvizo.R.string.create_account_hint_email;
  public static int iconLabel = com.linecorp.renvizo.R.string.create_account_hint_country;
  /**
   * secondLabel to sixthLabel read, in order, the country help, company name label, company name
   * hint, business category hint and business sub-category hint.
   */
  public static int secondLabel = com.linecorp.renvizo.R.string.create_account_country_help;
  public static int thirdLabel = com.linecorp.renvizo.R.string.create_account_label_company_name;
  public static int fourthLabel = com.linecorp.renvizo.R.string.create_account_hint_company_name;
  public static int fifthLabel = com.linecorp.renvizo.R.string.create_account_hint_business_category;
  public static int sixthLabel = com.linecorp.renvizo.R.string.create_account_hint_business_sub_category;
  /**
   * The selector trio reads the country info sheet's title, its text and its close label.
   */
  public static int selectorLabel = com.linecorp.renvizo.R.string.create_account_country_info_title;
  public static int selectorText = com.linecorp.renvizo.R.string.create_account_country_info;
  public static int selectorIconLabel = com.linecorp.renvizo.R.string.create_account_close;
  /**
   * The data-use agreement URL is split into a suffix entry and a base entry, declared suffix
   * first, followed by its title and acceptance text.
   */
  public static int dataUseAgreementUrlSuffix = com.linecorp.renvizo.R.string.create_account_data_use_url_suffix;
  public static int dataUseAgreementUrlBase = com.linecorp.renvizo.R.string.create_account_data_use_url_base;
  public static int dataUseAgreementTitle = com.linecorp.renvizo.R.string.create_account_data_use_title;
  public static int acceptDataUseAgreement = com.linecorp.renvizo.R.string.create_account_accept_data_use;
  /**
   * termsOfUseUrl and myShopUrl each name one string entry holding a URL.
   */
  public static int termsOfUseUrl = com.linecorp.renvizo.R.string.create_account_terms_of_use_url;
  public static int myShopUrl = com.linecorp.renvizo.R.string.create_account_my_shop_url;
  /**
   * The link-with-shop prompt has a first text, a second text and a button label, three separate
   * entries.
   */
  public static int linkWithMyShopFirstText = com.linecorp.renvizo.R.string.create_account_link_first_text;
  public static int linkWithMyShopSecondText = com.linecorp.renvizo.R.string.create_account_link_second_text;
  public static int linkWithMyShopButtonText = com.linecorp.renvizo.R.string.create_account_link_button;
  // The chat's spam confirmation: its title, text and two buttons.
  public static int dialogTitle = com.linecorp.renvizo.R.string.pf_chat_action_channel_mention_spam_block_confirm;
  public static int dialogText = com.linecorp.renvizo.R.string.pf_chat_action_channel_mention_spam_block_confirm;
  public static int dialogButtonLabel = com.linecorp.renvizo.R.string.pf_chat_action_channel_mention_spam_block_confirm;
  /**
   * The cancel label comes from the chat's common cancel entry, not a dialog-specific one.
   */
  public static int dialogOutlinedButtonLabel = com.linecorp.renvizo.R.string.renvizo_chat_commoncancel;
  // The thread list's folder names (thread.presentation's SpamMode.title).
  public static int titleDefault = com.linecorp.renvizo.R.string.chat_folder_all;
  public static int titleSpam = com.linecorp.renvizo.R.string.chat_folder_spam;
  // The quick replies sheet: its list, empty and error states, editor and delete dialog.
  public static int titleText = com.linecorp.renvizo.R.string.quick_reply_delete_title;
  /**
   * The quick reply delete dialog reads its title, message and cancel entries.
   */
  public static int messageText = com.linecorp.renvizo.R.string.quick_reply_delete_message;
  public static int outlinedButtonText = com.linecorp.renvizo.R.string.quick_reply_cancel;
  /**
   * Empty state: title, description and create button.
   */
  public static int emptyListTitle = com.linecorp.renvizo.R.string.quick_reply_empty_title;
  public static int emptyListDescription = com.linecorp.renvizo.R.string.quick_reply_empty_description;
  public static int createButton = com.linecorp.renvizo.R.string.quick_reply_create_button;
  /**
   * A plain R.string id, so it suits getString, not getQuantityString, which takes a plurals id.
   */
  public static int quickReplyCount = com.linecorp.renvizo.R.string.quick_reply_count;
  /**
   * createQuickReplyTitle and addButton read quick_reply_create_title and quick_reply_add.
   */
  public static int createQuickReplyTitle = com.linecorp.renvizo.R.string.quick_reply_create_title;
  public static int addButton = com.linecorp.renvizo.R.string.quick_reply_add;
  /**
   * The list's error state: placeholderMessage reads quick_reply_list_error and listButtonLabel
   * the retry entry.
   */
  public static int placeholderMessage = com.linecorp.renvizo.R.string.quick_reply_list_error;
  public static int listButtonLabel = com.linecorp.renvizo.R.string.quick_reply_retry;
  /**
   * editorTextButtonLabel copies quick_reply_cancel, as outlinedButtonText does, so both start
   * with the same id.
   */
  public static int editorTextButtonLabel = com.linecorp.renvizo.R.string.quick_reply_cancel;
  // The conversation's spam banner: its title and message.
  public static int spamBannerMessage = com.linecorp.renvizo.R.string.chat_spam_banner_title;
  public static int spamBannerAction = com.linecorp.renvizo.R.string.chat_spam_banner_message;
  // The chat's note and product pages: title, the web base URL (both names) and their paths.
  public static int chatNoteTitle = com.linecorp.renvizo.R.string.chat_note_title;
  public static int webBaseUrl = com.linecorp.renvizo.R.string.chat_web_base_url;
  public static int web_base_url = com.linecorp.renvizo.R.string.chat_web_base_url;
  /**
   * chatNotePathFormat and chat_product_path name the path strings, each its own entry apart from
   * the base URL.
   */
  public static int chatNotePathFormat = com.linecorp.renvizo.R.string.chat_note_path_format;
  public static int chat_product_path = com.linecorp.renvizo.R.string.chat_product_path;
  // The chat's tag manager: the channel's other tags' title, the word that none matches.
  public static int unselectedTagsTitle = com.linecorp.renvizo.R.string.chat_tag_unselected_title;
  /**
   * placeholderTitle reads chat_tag_no_result.
   */
  public static int placeholderTitle = com.linecorp.renvizo.R.string.chat_tag_no_result;
  // The sticker panel's cache time (ms) that the sticker module reads under this name.
  public static int main_channel_id = com.linecorp.renvizo.R.string.main_channel_id;
  // The tag manager's app bar buttons: back, and OK for the typed tag.
  public static int navButtonText = com.linecorp.renvizo.R.string.chat_tag_back;
  /**
   * Copied from the platform's android.R rather than the app's R, so the label is the system's own
   * OK text and no app string file defines it.
   */
  public static int actionText = android.R.string.ok;
  // The quick filter editor's reorder screen, as its slot singletons (ReorderScreenComposables) name its texts.
  public static int reorderHeader = com.linecorp.renvizo.R.string.quick_filter_selected_tags;
  /**
   * reorderMessage reads an entry from a different naming family,
   * ogre_message_managing_tag_save_alert, unlike the quick_filter_ and default_lang_ entries
   * around it.
   */
  public static int reorderMessage = com.linecorp.renvizo.R.string.ogre_message_managing_tag_save_alert;
  /**
   * Confirm, cancel and the app bar's save action read default_lang_confirm, default_lang_cancel
   * and default_lang_save.
   */
  public static int reorderConfirm = com.linecorp.renvizo.R.string.default_lang_confirm;
  public static int reorderCancel = com.linecorp.renvizo.R.string.default_lang_cancel;
  public static int appBarAction = com.linecorp.renvizo.R.string.default_lang_save;
  /** A chat message's content (ChatMessageViewHolder2; values/strings_flex.xml). */
  public static int stickerUrlFormat = com.linecorp.renvizo.R.string.sticker_image_url;
  /**
   * flexMessageError and unsupportedMessageType read chat_flex_message_error and
   * chat_unsupported_message_type.
   */
  public static int flexMessageError = com.linecorp.renvizo.R.string.chat_flex_message_error;
  public static int unsupportedMessageType = com.linecorp.renvizo.R.string.chat_unsupported_message_type;
  /**
   * today and yesterday read chat_today and chat_yesterday.
   */
  public static int today = com.linecorp.renvizo.R.string.chat_today;
  public static int yesterday = com.linecorp.renvizo.R.string.chat_yesterday;
}
