package com.welmetix.welmetix.utilities;

/**
 * Marks the SDK classes that send the current screen name (NVUtils.PAGE_NAME_VALUE) with their
 * requests. An interface field would be final, so the name that changes with every resumed
 * activity is kept in NVUtils.
 */
public interface NVKeys {
}
