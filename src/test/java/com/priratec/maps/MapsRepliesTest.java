/*
 * Parses sample JSON replies from a places search, a place-details call and a distance-matrix call
 * with Gson into the com.priratec.maps reply classes, then checks the getters. The snake_case JSON
 * keys, such as place_id and origin_addresses, must map onto those classes' fields. Place must
 * also survive a round trip through toString() and Place.fromJson.
 */
package com.priratec.maps;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MapsRepliesTest {

    /**
     * One place object is shared: the search reply holds it inside its results array, and the
     * details reply holds it as its single result.
     */
    private static final String PLACE = "{\"name\":\"Dubai Mall\",\"vicinity\":\"Financial Centre Road\","
            + "\"place_id\":\"p-1\",\"types\":[\"shopping_mall\"],"
            + "\"geometry\":{\"location\":{\"lat\":25.1972,\"lng\":55.2796}}}";

    @Test
    public void placeSearchReplyAndPlaceRoundTrip() {
        PlacesResponse reply = new Gson().fromJson("{\"html_attributions\":[],\"results\":[" + PLACE + "]}", PlacesResponse.class);

        Place place = reply.getResults().get(0);
        assertEquals("Dubai Mall", place.getName());
        assertEquals("Financial Centre Road", place.getVicinity());
        assertEquals("p-1", place.getPlaceId());
        // The delta of 0 demands exact equality, which holds because the same decimal literal
        // parses to the same double.
        assertEquals(25.1972, place.getGeometry().getLocation().getLat(), 0);
        assertEquals(55.2796, place.getGeometry().getLocation().getLng(), 0);

        // The label is set after parsing, so the round trip checks that toString() writes a form
        // that fromJson reads back, label and nested geometry included.
        place.setLabel("mall");
        Place copy = Place.fromJson(place.toString());
        assertEquals("Dubai Mall", copy.getName());
        assertEquals("p-1", copy.getPlaceId());
        assertEquals("mall", copy.getLabel());
        assertEquals(55.2796, copy.getGeometry().getLocation().getLng(), 0);
    }

    @Test
    public void placeDetailsReplyCarriesThePlace() {
        PlaceDetailsResponse reply = new Gson().fromJson("{\"html_attributions\":[],\"result\":" + PLACE + "}", PlaceDetailsResponse.class);

        assertEquals("Dubai Mall", reply.getResult().getName());
        assertEquals("p-1", reply.getResult().getPlaceId());
        assertEquals(25.1972, reply.getResult().getGeometry().getLocation().getLat(), 0);
    }

    @Test
    public void distanceMatrixReply() {
        DistanceMatrixResponse reply = new Gson().fromJson("{\"status\":\"OK\","
                + "\"origin_addresses\":[\"Dubai\"],\"destination_addresses\":[\"Abu Dhabi\"],"
                + "\"rows\":[{\"elements\":[{\"distance\":{\"text\":\"139 km\"},\"duration\":{\"text\":\"1 hour 24 mins\"}}]}]}",
                DistanceMatrixResponse.class);

        assertEquals("OK", reply.getStatus());
        assertEquals("Dubai", reply.getOriginAddresses().get(0));
        assertEquals("Abu Dhabi", reply.getDestinationAddresses().get(0));
        Element element = reply.getRows().get(0).getElements().get(0);
        assertEquals("139 km", element.getDistance().getText());
        assertEquals("1 hour 24 mins", element.getDuration().getText());

        // An empty object leaves status null, but getRows() must still return an empty list rather
        // than null.
        DistanceMatrixResponse empty = new Gson().fromJson("{}", DistanceMatrixResponse.class);
        assertNull(empty.getStatus());
        assertTrue(empty.getRows().isEmpty());
    }
}
