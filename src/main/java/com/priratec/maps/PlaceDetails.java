/*
 * Place subtype with no members of its own, used as the result type of a place-details reply.
 */
package com.priratec.maps;

@SuppressWarnings("all")
public final class PlaceDetails extends Place {
}
