package util;

import app.tracking2.Logger;

/** The UTS models' log, which is the tracking SDK's logger. */
public class UtsLog extends Logger {
}
