package com.pelratro.vpnpro.vpnapp.utils;

/**
 * Static and never saved, so a new process starts it at false; tests reset it.
 */
public class AppFlags {
    // Premium users may choose any server
    public static boolean isPremium;
}
