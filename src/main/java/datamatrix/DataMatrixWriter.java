/*
 * Encodes a string as a Data Matrix symbol through ZXing's encoder stages. encode checks the input
 * and reads the optional shape and size hints. It then encodes the text into codewords, looks up a
 * symbol size that fits them, adds ECC200 error correction and places the codewords into the
 * data-region bit grid. buildMatrix adds the border lines around each region, and toBitMatrix
 * turns the byte grid into the returned BitMatrix.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map<EncodeHintType,?> hints) {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // width and height are only checked for sign. The returned matrix has the symbol's own
        // size, one bit per module, with no scaling.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
                    height);
        }

        // Without hints the shape is not limited and no size bounds apply.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
            SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);
        DefaultPlacement dataPlacement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        dataPlacement.place();

        return buildMatrix(dataPlacement, symbolInfo);
    }

    /**
     * The output row and column counters move on separately from the data row and column, because
     * border rows and columns are inserted between them. For a single 8-by-8 region, each data row
     * writes 1 + 8 + 1 = 10 modules and the rows total 1 + 8 + 1 = 10, so matrixX and matrixY end
     * at the symbol's width and height.
     */
    public static BitMatrix buildMatrix(DefaultPlacement placement,
                                                    SymbolInfo symbolInfo) {
        int dataRegionWidth = symbolInfo.getSymbolDataWidth();
        int dataRegionHeight = symbolInfo.getSymbolDataHeight();

        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int matrixY = 0;
        for (int row = 0; row < dataRegionHeight; row++) {
            // Before data rows 0, symbolInfo.matrixHeight, 2 * symbolInfo.matrixHeight and so on, writes a full row that
            // is dark on even columns.
            if (row % symbolInfo.matrixHeight == 0) {
                int matrixX = 0;
                for (int columnT = 0; columnT < symbolInfo.getSymbolWidth(); columnT++) {
                    matrix.set(matrixX, matrixY, (columnT % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int column = 0; column < dataRegionWidth; column++) {
                // Every symbolInfo.matrixWidth data columns, a solid dark column comes first.
                if (column % symbolInfo.matrixWidth == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(column, row));
                matrixX++;
                // After each block of symbolInfo.matrixWidth columns comes a column that is dark on even
                // data rows.
                if (column % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    matrix.set(matrixX, matrixY, (row % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // A solid row closes each region. With two 8-row regions stacked, the solid rows fall
            // at matrixY 9 and 19, and the second region's first row is at 10.
            if (row % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                int matrixXT = 0;
                for (int columnT = 0; columnT < symbolInfo.getSymbolWidth(); columnT++) {
                    matrix.set(matrixXT, matrixY, true);
                    matrixXT++;
                }
                matrixY++;
            }
        }

        return toBitMatrix(matrix);
    }

    /**
     * ByteMatrix cells set from booleans hold 1 for dark, so only cells equal to 1 become set
     * bits.
     */
    public static BitMatrix toBitMatrix(ByteMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        BitMatrix output = new BitMatrix(width, height);
        output.clear();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y) == 1) {
                    output.set(x, y);
                }
            }
        }

        return output;
    }

}
