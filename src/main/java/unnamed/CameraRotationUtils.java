/*
 * Static helpers for orientation math and for remapping a license request's identifier lists.
 * Surface rotation codes become degrees, and two rotations combine into a relative image rotation
 * with optional verbose logging. mapRegions runs each list of a LicenseRequest through
 * RegionMapper, then builds a copy from the mapped lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraRotationUtils {
    public static int surfaceRotationToDegrees(int rotation) {
        // Codes 0 to 3 map to 0, 90, 180 and 270 degrees. Any other code goes to
        // Preconditions.fail, and 0 is returned if that call returns.
        if (rotation == 0) {
            return 0;
        } else if (rotation == 1) {
            return 90;
        } else if (rotation == 2) {
            return 180;
        } else if (rotation == 3) {
            return 270;
        } else {
            Preconditions.fail("Unsupported surface rotation: " + rotation);
            return 0;
        }
    }
    
    public static int relativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int result;
        if (isOppositeFacing) {
            // Adding 360 before the modulo keeps the result non-negative for inputs in 0..359. For
            // example, source 90 and destination 270 give (360 - 180) % 360 = 180. In the other
            // branch the same inputs sum to 360 % 360 = 0.
            result = (360 + (sourceRotationDegrees - destRotationDegrees)) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The message is built only when level 2 is loggable for this tag, so the concatenation is
        // skipped otherwise.
        if (Logger.isLoggable(2, Logger.createTag("CameraOrientationUtil"))) {
            Logger.log("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees + ", sourceRotationDegrees=" + sourceRotationDegrees + ", isOppositeFacing=" + isOppositeFacing + ", result=" + result);
        }
        return result;
    }
    
    public static final LicenseRequest mapRegions(LicenseRequest license, NamedText regionMap) {
        // links is mapped without a null check. The four lists below are mapped only when present
        // and otherwise pass to the copy as null.
        List sessionIds = RegionMapper.map(regionMap, license.links);
        List userIds = license.images;
        ArrayList mappedUserIds = null;
        if (userIds != null) {
            mappedUserIds = RegionMapper.map(regionMap, userIds);
        }
        List applicationIds = license.readingOrder;
        ArrayList europeIds = null;
        if (applicationIds != null) {
            europeIds = RegionMapper.map(regionMap, applicationIds);
        }
        List usIds = license.resources;
        ArrayList asianIds = null;
        if (usIds != null) {
            asianIds = RegionMapper.map(regionMap, usIds);
        }
        List worldwideIds = license.toc;
        ArrayList mappedWorldwideIds = null;
        if (worldwideIds != null) {
            mappedWorldwideIds = RegionMapper.map(regionMap, worldwideIds);
        }
        return LicenseRequest.copy(license, sessionIds, mappedUserIds, europeIds, asianIds, mappedWorldwideIds, 1);
    }
}
