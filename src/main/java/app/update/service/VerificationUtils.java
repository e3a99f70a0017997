/*
 * Holds one static TaggedLogger tagged "PhoneskyVerificationUtils" for shared use.
 */
package app.update.service;

import logging.TaggedLogger;

public abstract class VerificationUtils {
    public static final TaggedLogger logger;

    static {
        logger = new TaggedLogger("PhoneskyVerificationUtils", 2);
    }
}
