/*
 * Declares one accessor for any object that can report a GeoPoint position.
 */
package fr.nornetor.core.engine;

public interface GeoPointable {

    GeoPoint getPoint();
}
