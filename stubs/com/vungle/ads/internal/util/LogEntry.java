// Stand-in for Vungle's LogEntry (a log line's context), named by mbridge b_2 opcode 4.
package com.vungle.ads.internal.util;

public class LogEntry {
}
