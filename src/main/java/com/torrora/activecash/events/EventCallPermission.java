package com.torrora.activecash.events;

/**
 * Posted once the CALL_PHONE permission is granted, so the waiting screen places its call.
 */
public class EventCallPermission {
}
