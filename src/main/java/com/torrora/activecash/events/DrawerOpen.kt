/*
 * Stateless singleton object: every reference shares one instance, carrying no data.
 */
package com.torrora.activecash.events

object DrawerOpen
