package com.evdavio.baselibrary.utils;

/**
 * Declares no members and cannot be subclassed.
 */
public final class StringUtils$$ExternalSyntheticBackportWithForwarding0 {
}
