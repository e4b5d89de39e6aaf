// Stand-in for me.piruin.geok.gson (geok-gson), which is not served here: Gson adapters that read
// and write geok-jvm's geometry types as GeoJSON.
package me.piruin.geok.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import me.piruin.geok.LatLng
import me.piruin.geok.geometry.Feature
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.geometry.Geometry
import me.piruin.geok.geometry.LineString
import me.piruin.geok.geometry.MultiLineString
import me.piruin.geok.geometry.MultiPoint
import me.piruin.geok.geometry.MultiPolygon
import me.piruin.geok.geometry.Point
import me.piruin.geok.geometry.Polygon
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Registers GeoJSON adapters for geok's LatLng (a [longitude, latitude, elevation?] position),
 * geometries (Point, LineString, Polygon, MultiPoint, MultiLineString, MultiPolygon), Feature and
 * FeatureCollection.
 */
fun GsonBuilder.registerGeokTypeAdapter(): GsonBuilder = this
    .registerTypeAdapter(LatLng::class.java, LatLngAdapter)
    .registerTypeHierarchyAdapter(Geometry::class.java, GeometryAdapter)
    .registerTypeAdapter(Feature::class.java, FeatureAdapter)
    .registerTypeAdapter(FeatureCollection::class.java, FeatureCollectionAdapter)

private object LatLngAdapter : JsonSerializer<LatLng>, JsonDeserializer<LatLng> {
    override fun serialize(src: LatLng, type: Type, context: JsonSerializationContext): JsonElement = position(src)

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): LatLng = latLng(json)
}

private object GeometryAdapter : JsonSerializer<Geometry>, JsonDeserializer<Geometry> {
    override fun serialize(src: Geometry, type: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("type", src.type)
            add("coordinates", coordinates(src))
        }

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Geometry {
        val geometry = json.asJsonObject
        val coordinates = geometry.get("coordinates")?.asJsonArray
            ?: throw JsonParseException("GeoJSON geometry without coordinates: $json")
        return when (val name = geometry.get("type")?.asString) {
            "Point" -> Point(latLng(coordinates))
            "LineString" -> LineString(positions(coordinates))
            "Polygon" -> polygon(coordinates)
            "MultiPoint" -> MultiPoint(positions(coordinates).map(::Point))
            "MultiLineString" -> MultiLineString(coordinates.map { LineString(positions(it.asJsonArray)) })
            "MultiPolygon" -> MultiPolygon(coordinates.map { polygon(it.asJsonArray) })
            else -> throw JsonParseException("Unsupported GeoJSON geometry type: $name")
        }
    }

    private fun coordinates(geometry: Geometry): JsonArray = when (geometry) {
        is Point -> position(geometry.coordinates)
        is LineString -> positions(geometry.coordinates)
        is Polygon -> rings(geometry)
        is MultiPoint -> positions(geometry.points.map { it.coordinates })
        is MultiLineString -> JsonArray().apply { geometry.lineStrings.forEach { add(positions(it.coordinates)) } }
        is MultiPolygon -> JsonArray().apply { geometry.polygons.forEach { add(rings(it)) } }
        else -> throw JsonParseException("Unsupported geometry: ${geometry.type}")
    }

    /** The boundary first, then the holes. */
    private fun rings(polygon: Polygon) = JsonArray().apply {
        add(positions(polygon.boundary))
        polygon.holes.forEach { add(positions(it)) }
    }

    private fun polygon(rings: JsonArray): Polygon {
        val lists = rings.map { positions(it.asJsonArray) }
        if (lists.isEmpty()) throw JsonParseException("GeoJSON polygon without a boundary")
        return Polygon(lists.first(), lists.drop(1))
    }
}

private object FeatureAdapter : JsonSerializer<Feature<*>>, JsonDeserializer<Feature<*>> {
    override fun serialize(src: Feature<*>, type: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("type", "Feature")
            add("geometry", context.serialize(src.geometry, Geometry::class.java))
            add("properties", context.serialize(src.properties))
        }

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Feature<*> {
        val feature = json.asJsonObject
        val geometry = feature.get("geometry")?.takeUnless { it.isJsonNull }
            ?: throw JsonParseException("GeoJSON feature without a geometry: $json")
        val properties = feature.get("properties")?.takeUnless { it.isJsonNull }
        return Feature(
            context.deserialize<Geometry>(geometry, Geometry::class.java),
            properties?.let { context.deserialize<Any?>(it, typeArgument(type)) }
        )
    }
}

private object FeatureCollectionAdapter : JsonSerializer<FeatureCollection<*>>, JsonDeserializer<FeatureCollection<*>> {
    override fun serialize(src: FeatureCollection<*>, type: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("type", "FeatureCollection")
            add("features", JsonArray().apply { src.features.forEach { add(context.serialize(it, Feature::class.java)) } })
        }

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): FeatureCollection<*> {
        val features = json.asJsonObject.get("features")?.asJsonArray
            ?: throw JsonParseException("GeoJSON feature collection without features: $json")
        val featureType = TypeToken.getParameterized(Feature::class.java, typeArgument(type)).type
        return FeatureCollection(features.map { context.deserialize<Feature<Any?>>(it, featureType) })
    }
}

/** The type argument T of a Feature<T> or FeatureCollection<T>, or Object for a raw type. */
private fun typeArgument(type: Type): Type = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java

private fun latLng(json: JsonElement): LatLng {
    val position = json.asJsonArray
    if (position.size() < 2) throw JsonParseException("GeoJSON position needs a longitude and a latitude: $json")
    return LatLng(position[1].asDouble, position[0].asDouble, if (position.size() > 2) position[2].asDouble else null)
}

private fun positions(json: JsonArray): List<LatLng> = json.map(::latLng)

private fun position(latLng: LatLng) = JsonArray().apply {
    add(JsonPrimitive(latLng.longitude))
    add(JsonPrimitive(latLng.latitude))
    latLng.elevation?.let { add(JsonPrimitive(it)) }
}

private fun positions(latLngs: List<LatLng>) = JsonArray().apply { latLngs.forEach { add(position(it)) } }
