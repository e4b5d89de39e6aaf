package fr.nornetor.core.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Quad-tree of segments over fixed bounds; a leaf splits into four quarters once it holds more
 * than MAX_ELEMENTS, until MAX_DEPTH.
 */
public class GeoSegmentQuadTree {

    /**
     * Nombre maximum d'eléments dans le conteneur avant la subdivision
     */
    public static int MAX_ELEMENTS = 50;

    /**
     * Profondeur maximum de subdivision.
     */
    private static final int MAX_DEPTH = 40;

    /**
     * Les enfants du noeud (si subdivision)
     */
    private List<GeoSegmentQuadTree> children = null;

    /**
     * Les éléments du noeud (si non-subdivision)
     */
    private List<GeoSegmentable> segments;

    /**
     * De la zone couverte par ce noeud du quad-tree
     */
    private final Bounds bounds;

    /**
     * Profondeur d'imbrication du noeud
     */
    private final int depth;

    /**
     * Valeur de démarrage
     *
     * @param bounds la zone couverte par le quad-tree
     */
    public GeoSegmentQuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    /**
     * Génération d'un noeud avec une profondeur spécifique
     */
    private GeoSegmentQuadTree(Bounds bounds, final int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * Génération d'un noeud avec une profondeur spécifique
     */
    private GeoSegmentQuadTree(double west, double east, double north, double south, final int depth) {
        this(new Bounds(west, east, north, south), depth);
    }

    /**
     * Ajout d'un node au quad-tree
     *
     * @param geoSegmentable la donnée à ajouter
     * @return true si le segment est contenu dans le bounds du quadtree
     */
    public boolean add(GeoSegmentable geoSegmentable) {

        GeoSegment segment = geoSegmentable.getSegment();

        // A segment outside the root bounds is refused and never stored.
        if (bounds.contains(segment)) {
            insert(segment, geoSegmentable);
            return true;
        }

        return false;
    }

    private void insert(GeoSegment segment, GeoSegmentable geoSegmentable) {

        if (children != null) {
            // On est pas une feuille, passage aux enfants du noeud.
            for (GeoSegmentQuadTree child : children) {
                // A segment crossing a quarter boundary goes into each child that contains it, so
                // it may be stored in several leaves.
                if (child.bounds.contains(segment)) {
                    child.insert(segment, geoSegmentable);
                }
            }
        } else {
            // On est une feuille, on insert
            if (segments == null) {
                segments = new ArrayList<>();
            }

            segments.add(geoSegmentable);

            // The depth limit stops endless splitting when many segments sit in the same small
            // area.
            if (segments.size() > MAX_ELEMENTS && depth < MAX_DEPTH) {
                split();
            }
        }
    }

    /**
     * Création de ces enfants et répartition des données
     */
    private void split() {

        children = new ArrayList<>(4);

        children.add(new GeoSegmentQuadTree(bounds.west, bounds.midLongitude, bounds.north, bounds.midLatitude, depth + 1));
        children.add(new GeoSegmentQuadTree(bounds.midLongitude, bounds.east, bounds.north, bounds.midLatitude, depth + 1));
        children.add(new GeoSegmentQuadTree(bounds.west, bounds.midLongitude, bounds.midLatitude, bounds.south, depth + 1));
        children.add(new GeoSegmentQuadTree(bounds.midLongitude, bounds.east, bounds.midLatitude, bounds.south, depth + 1));

        // segments must be null before reinserting, because insert checks children first and would
        // otherwise never reach the new leaves.
        List<GeoSegmentable> oldSegmentables = segments;
        segments = null;
        for (GeoSegmentable segmentable : oldSegmentables) {
            this.insert(segmentable.getSegment(), segmentable);
        }
    }

    /**
     * Supprimer un élement du quad
     *
     * @param geoSegmentable la donnée à supprimer
     * @return true si le element a été trouvé et supprimé
     */
    public boolean remove(GeoSegmentable geoSegmentable) {

        GeoSegment segment = geoSegmentable.getSegment();

        if (bounds.contains(segment)) {
            return remove(segment, geoSegmentable);
        }

        return false;
    }

    /**
     * Walks the same children as insert, so a copy held in several leaves is removed from each.
     */
    private boolean remove(GeoSegment segment, GeoSegmentable geoSegmentable) {

        if (children != null) {

            boolean removed = false;

            // On est pas une feuille, on propage.
            for (GeoSegmentQuadTree child : children) {
                if (child.bounds.contains(segment)) {
                    removed |= child.remove(segment, geoSegmentable);
                }
            }

            return removed;

        } else {
            // On est une feuille, on delete.
            return segments != null && segments.remove(geoSegmentable);
        }
    }

    /**
     * Vider l'arbre de toutes ses données
     */
    public void clear() {
        // Dropping the children discards every stored item below this node.
        children = null;
        if (segments != null) {
            segments.clear();
        }
    }

    /**
     * Rechercher les données des feuilles contenant le point
     *
     * @param geoPoint le point recherché
     * @return les données des feuilles contenant le point
     */
    public List<GeoSegmentable> search(GeoPoint geoPoint) {

        // Returns the whole contents of the leaves covering the point, not only segments near it;
        // a segment held in several leaves may appear more than once.
        List<GeoSegmentable> geoSegmentables = new ArrayList<>();

        search(geoPoint, geoSegmentables);

        return geoSegmentables;
    }

    /**
     * Rechercher les données comprise dans le rectangle
     *
     * @param bounds the query bounds
     * @return le data enclosed in the query bounds
     */
    public List<GeoSegmentable> search(Bounds bounds) {

        // Results are the contents of every overlapping leaf, so they may include segments outside
        // the query bounds and duplicates.
        List<GeoSegmentable> segments = new ArrayList<>();

        search(bounds, segments);

        return segments;
    }

    /**
     * Rechercher les données comprise dans le rectangle
     *
     * @param bounds   the query bounds
     * @param segments Le resultat de la recherche
     */
    private void search(Bounds bounds, Collection<GeoSegmentable> segments) {

        if (!this.bounds.intersects(bounds)) {
            // Pas d'intersection avec cette partie du quadtree, on oublie. Pas besoin de continuer la recherche.
            return;
        }

        if (children != null) {

            // On est pas une feuille, on propage la recherche.
            for (GeoSegmentQuadTree child : children) {
                child.search(bounds, segments);
            }

        } else {
            // On est une feuille, on ajoute nos segments.
            if (this.segments != null) {
                segments.addAll(this.segments);
            }
        }
    }

    private void search(GeoPoint geoPoint, Collection<GeoSegmentable> geoSegmentables) {

        if (!this.bounds.contains(geoPoint)) {
            return;
        }

        // On est pas une feuille, on propage la recherche.
        if (children != null) {

            for (GeoSegmentQuadTree child : children) {
                child.search(geoPoint, geoSegmentables);
            }

        } else {
            // On est une feuille, on ajoute les geosegmentables.
            if (segments != null) {
                geoSegmentables.addAll(segments);
            }
        }
    }
}
