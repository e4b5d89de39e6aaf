/*
 * Turns a recognized document into a block structure. The elements from document.zbd() are grouped
 * into blocks and ordered by line index. Each block becomes a zbru carrying its newline-joined
 * text, a rectangle built from rotated corner points, the corner points themselves, a majority
 * language and its symbols. The zbru blocks are then joined again with newlines into the zbsa that
 * is returned. The shared field zba does the joining both times, and zbb picks the language.
 */
package com.google.mlkit.vision.text.bundled.common;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpj;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpv;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqa;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqd;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqi;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbru;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbry;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsa;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtz;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuy;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class zbp {

    /**
     * Built from a newline and applied at both levels: to symbol strings to form a block's text,
     * and to block strings to form the document's text.
     */
    static final zbpj zba = zbpj.zba("\n");

    /**
     * Ordering given to Collections.max to choose the winning language entry, so ties are settled
     * by this comparator.
     */
    private static final Comparator<Map.Entry<String, Integer>> zbb = zbo.zba;

    /**
     * Produces one zbru per distinct block index, in ascending block order, and passes the matrix
     * both to the symbol conversion and to the final rectangle mapping.
     */
    static zbsa zba(zbuy document, Matrix matrix) {
        List<zbtz> elements = document.zbd();

        // Group the elements by block index, then by line index.
        SparseArray<SparseArray<zbtz>> blockSparseArray = new SparseArray<>();
        for (zbtz element : elements) {
            SparseArray<zbtz> lineSparseArray = blockSparseArray.get(element.zba());
            if (lineSparseArray == null) {
                lineSparseArray = new SparseArray<>();
                blockSparseArray.append(element.zba(), lineSparseArray);
            }
            // SparseArray keeps keys sorted, so valueAt iteration later yields lines in ascending
            // index; a second element with the same block and line index replaces the first.
            lineSparseArray.append(element.zbc(), element);
        }

        zbqa blocksBuilder = zbqd.zbg();
        for (int i = 0; i < blockSparseArray.size(); i++) {
            SparseArray<zbtz> lineSparseArray = blockSparseArray.valueAt(i);
            zbqa lineElementsBuilder = zbqd.zbg();
            for (int j = 0; j < lineSparseArray.size(); j++) {
                lineElementsBuilder.zbb(lineSparseArray.valueAt(j));
            }
            zbqd lineElements = lineElementsBuilder.zbc();
            // Each element is converted into zbry symbols through zbk, which receives the matrix;
            // text and language below come only from these symbols.
            List<zbry> symbols = zbqi.zba(lineElements, new zbk(matrix));

            // Bounding box of all elements, measured in the rotated frame of the first element.
            zbtf boundingBox = ((zbtz) lineElements.get(0)).zbd();
            Iterator<zbtz> elementIterator = lineElements.listIterator(0);
            // Start at the opposite extremes so the first corner examined sets all four bounds.
            int leftTopX = Integer.MAX_VALUE;
            int rightBotX = Integer.MIN_VALUE;
            int leftTopY = Integer.MAX_VALUE;
            int rightBotY = Integer.MIN_VALUE;

            while (elementIterator.hasNext()) {
                zbtf elementFrameBox = elementIterator.next().zbd();

                // Every element is measured against the first element's origin and angle
                // (degrees), not its own, so an element with a different angle is treated as if it
                // shared the first one's.
                int pivotPointX = boundingBox.zbd();
                int pivotPointY = boundingBox.zbe();
                double degreeSin = Math.sin(Math.toRadians(boundingBox.zba()));
                double degreeCos = Math.cos(Math.toRadians(boundingBox.zba()));
                Point[] cornerPoints = new Point[4];
                cornerPoints[0] = new Point(elementFrameBox.zbd(), elementFrameBox.zbe());
                cornerPoints[0].offset(-pivotPointX, -pivotPointY);
                // Rotates the offset by minus the angle; at 90 degrees (sin 1, cos 0) the offset
                // (10, 0) becomes (0, -10). The int casts truncate toward zero.
                int x = (int) (cornerPoints[0].x * degreeCos + cornerPoints[0].y * degreeSin);
                int y = (int) (-cornerPoints[0].x * degreeSin + cornerPoints[0].y * degreeCos);
                cornerPoints[0].x = x;
                cornerPoints[0].y = y;

                // The remaining corners add width zbf() and height zbc() directly in the rotated
                // frame, since that frame is axis-aligned with the box.
                cornerPoints[1] = new Point(x + elementFrameBox.zbf(), y);
                cornerPoints[2] = new Point(x + elementFrameBox.zbf(), y + elementFrameBox.zbc());
                cornerPoints[3] = new Point(x, y + elementFrameBox.zbc());

                for (int i1 = 0; i1 < 4; i1++) {
                    leftTopX = Math.min(leftTopX, cornerPoints[i1].x);
                    rightBotX = Math.max(rightBotX, cornerPoints[i1].x);
                    leftTopY = Math.min(leftTopY, cornerPoints[i1].y);
                    rightBotY = Math.max(rightBotY, cornerPoints[i1].y);
                }
            }

            // Rotate the box corners back into image coordinates.
            int pivotPointX = boundingBox.zbd();
            int pivotPointY = boundingBox.zbe();
            double degreeSin = Math.sin(Math.toRadians(boundingBox.zba()));
            double degreeCos = Math.cos(Math.toRadians(boundingBox.zba()));
            Point[] cornerPoints = new Point[4];
            cornerPoints[0] = new Point(leftTopX, leftTopY);
            cornerPoints[1] = new Point(rightBotX, leftTopY);
            cornerPoints[2] = new Point(rightBotX, rightBotY);
            cornerPoints[3] = new Point(leftTopX, rightBotY);
            for (int k = 0; k < 4; k++) {
                int x = cornerPoints[k].x;
                int y = cornerPoints[k].y;
                // Inverse of the earlier rotation: at 90 degrees, (0, -10) returns to (10, 0), and
                // adding the pivot back places the corner in image coordinates.
                cornerPoints[k].x = (int) (x * degreeCos - y * degreeSin);
                cornerPoints[k].y = (int) (x * degreeSin + y * degreeCos);
                cornerPoints[k].offset(pivotPointX, pivotPointY);
            }
            // Fixed-size list view of the array, shared by the rectangle computation and the
            // stored zbru.
            List<Point> cornerPointList = Arrays.asList(cornerPoints);
            String text = zba.zbb(zbqi.zba(symbols, zbry::zbb));

            // The rectangle is derived by zbg from the rotated corners and the matrix, not from
            // the min/max values directly.
            Rect boundingRect = zbg.zba(cornerPointList, matrix);

            // The most frequent language among the lines wins.
            Map<String, Integer> hashMap = new HashMap<>();
            // Counts how many symbols report each language string from zbry.zba().
            for (zbry symbol : symbols) {
                String key = symbol.zba();
                int value;
                if (hashMap.containsKey(key)) {
                    value = hashMap.get(key);
                } else {
                    value = 0;
                }
                hashMap.put(key, value + 1);
            }
            String currentLanguage;
            Set<Map.Entry<String, Integer>> entrySet = hashMap.entrySet();
            // A block whose conversion yields no symbols gets "und".
            if (entrySet.isEmpty()) {
                currentLanguage = "und";
            } else {
                currentLanguage = Collections.max(entrySet, zbb).getKey();
                // The winner is also replaced by "und" whenever zbpv.zbb accepts it.
                if (zbpv.zbb(currentLanguage)) {
                    currentLanguage = "und";
                }
            }
            String language = currentLanguage;
            blocksBuilder.zbb(new zbru(text, boundingRect, cornerPointList, language, symbols));
        }
        zbqd blocks = blocksBuilder.zbc();
        // Document text is the block texts joined by the same newline joiner, so block boundaries
        // and line boundaries look alike in the result.
        String text = zba.zbb(zbqi.zba(blocks, zbru::zba));
        return new zbsa(text, blocks);
    }
}
