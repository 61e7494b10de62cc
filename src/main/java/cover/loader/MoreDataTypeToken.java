/*
 * Carries List<MoreData> for Gson, which a class literal cannot express.
 */
package cover.loader;

import com.calvofen.jesus.item.MoreData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MoreDataTypeToken extends TypeToken<List<MoreData>> {
}
