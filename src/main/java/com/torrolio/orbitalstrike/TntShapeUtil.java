/*
 * Builds flat (dX, dZ) offset lists for many outline and fill shapes, and spawns primed TNT at one
 * block centre so that each offset becomes a horizontal launch velocity. The shape methods only
 * compute offsets, and the two spawn methods consume those lists, so any shape can be paired with
 * either spawn path. Ring and scatter draw from one shared Random, so their output differs from
 * call to call. Every spawned TNT is passed to OrbitalStrikeLogic.trackSlam before it is added to
 * the level.
 */
package com.torrolio.orbitalstrike;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.PrimedTnt;

/**
 * Shapes are returned as (dX, dZ) offset pairs relative to center.
 * Includes: nuke, cross, x, ring, line, polygon, star, pixel text.
 */
public class TntShapeUtil {

    /**
     * Unseeded and shared by ring and scatter, so repeated calls with the same arguments give
     * different points.
     */
    private static final Random rng = new Random();

    // ── Entity spawning ──────────────────────────────────────────────────────

    public static void spawnTntPattern(ServerLevel level, int cx, int cy, int cz,
                                       List<double[]> positions,
                                       int fuse, double spread, double gravity) {
        // Divides offsets by 75, the same default that spawnTntPatternWithFuse uses when a point
        // carries no fuse.
        spawnTntPattern(level, cx, cy, cz, positions, fuse, spread, gravity, 75);
    }

    /**
     * Horizontal velocity is offset / velocityFuse * spread; for example, offset 30 with
     * velocityFuse 75 and spread 1 gives 0.4 blocks per tick. All TNT starts at the block centre
     * (cx + 0.5, cz + 0.5), and gravity is the initial vertical velocity, not an acceleration.
     */
    public static void spawnTntPattern(ServerLevel level, int cx, int cy, int cz,
                                       List<double[]> positions,
                                       int fuse, double spread, double gravity,
                                       int velocityFuse) {
        for (double[] pos : positions) {
            double dx = pos[0];
            double dz = pos[1];
            double mx = dx / velocityFuse * spread;
            double mz = dz / velocityFuse * spread;

            PrimedTnt tnt = new PrimedTnt(level, cx + 0.5, cy, cz + 0.5, null);
            tnt.setFuse(fuse);
            tnt.setDeltaMovement(mx, gravity, mz);
            // Tracking happens before addFreshEntity, so the entity is registered before it joins
            // the level.
            OrbitalStrikeLogic.trackSlam(tnt);
            level.addFreshEntity(tnt);
        }
    }

    public static void spawnTntPatternWithFuse(ServerLevel level, int cx, int cy, int cz,
                                               List<double[]> positions,
                                               double spread, double gravity) {
        for (double[] pos : positions) {
            double dx = pos[0];
            double dz = pos[1];
            // An optional third element sets the fuse, falling back to 75. The same value also
            // divides the offset, so a longer fuse launches more slowly: offset 30 with fuse 150
            // and spread 1 gives 0.2.
            int fuse = pos.length > 2 ? (int) pos[2] : 75;
            double mx = dx / fuse * spread;
            double mz = dz / fuse * spread;

            PrimedTnt tnt = new PrimedTnt(level, cx + 0.5, cy, cz + 0.5, null);
            tnt.setFuse(fuse);
            tnt.setDeltaMovement(mx, gravity, mz);
            OrbitalStrikeLogic.trackSlam(tnt);
            level.addFreshEntity(tnt);
        }
    }

    // ── NUKE shapes ──────────────────────────────────────────────────────────

    public static List<double[]> compressedNuke(int rings) {
        // Concatenates in ring order, with the centre point first.
        List<double[]> result = new ArrayList<>();
        for (List<double[]> ring : compressedNukeByRing(rings)) {
            result.addAll(ring);
        }
        return result;
    }

    /**
     * Returns rings + 1 lists: index 0 holds only the centre, and each further list is one ring.
     * The first ten radii are 10 to 100; later rings add 10 each, so ring index 10 gets 100 + (10
     * - 10 + 1) * 10 = 110. With rings = 0, only the centre is returned.
     */
    public static List<List<double[]>> compressedNukeByRing(int rings) {
        List<List<double[]>> ringData = new ArrayList<>();

        List<double[]> center = new ArrayList<>();
        center.add(new double[]{0, 0});
        ringData.add(center);

        int[] baseRadii = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
        int[] radii = new int[rings];
        for (int i = 0; i < rings; i++) {
            radii[i] = i < baseRadii.length ? baseRadii[i] : 100 + (i - baseRadii.length + 1) * 10;
        }

        for (int ring = 0; ring < radii.length; ring++) {
            int r = radii[ring];
            int count;
            // Ring counts are 40, 28, 32 up to index 4, then 42 up to index 6. Beyond that the
            // formula overshoots and the cap applies: ring 7 at radius 80 gives round(160 - 10.5)
            // = 150, so min picks 48.
            if (ring == 0)      count = 40;
            else if (ring == 1) count = 28;
            else if (ring <= 4) count = 32;
            else if (ring <= 6) count = 42;
            else                count = Math.min(48, Math.round(r * 2 - ring * 1.5f));

            List<double[]> pts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Points are evenly spaced and start at angle 0, on the +X axis.
                double angle = 2 * Math.PI * i / count;
                pts.add(new double[]{Math.cos(angle) * r, Math.sin(angle) * r});
            }
            ringData.add(pts);
        }

        return ringData;
    }

    // ── CROSS shape ──────────────────────────────────────────────────────────

    public static List<double[]> cross(int arm, int thickness) {
        List<double[]> pts = new ArrayList<>();
        // Integer halving makes an even thickness one wider: thickness 4 gives half 2, a band 5
        // wide.
        int half = thickness / 2;

        // Horizontal bar along X, spanning Z from -half to half.
        for (int x = -arm; x <= arm; x++)
            for (int w = -half; w <= half; w++)
                pts.add(new double[]{x, w});

        // Skipping rows inside the horizontal band keeps the centre square from being added twice.
        for (int z = -arm; z <= arm; z++)
            if (z < -half || z > half)
                for (int w = -half; w <= half; w++)
                    pts.add(new double[]{w, z});

        return pts;
    }

    // ── X shape ──────────────────────────────────────────────────────────────

    public static List<double[]> xShape(int arm) {
        List<double[]> pts = new ArrayList<>();
        // Scaling by 1/√2 gives each diagonal step a length of exactly 1, so both diagonals reach
        // arm blocks from the centre. At i = 0 the origin is added twice.
        double d = 1.0 / Math.sqrt(2.0);
        for (int i = -arm; i <= arm; i++) {
            pts.add(new double[]{i * d,  i * d});
            pts.add(new double[]{i * d, -i * d});
        }
        return pts;
    }

    // ── RING / CIRCLE ────────────────────────────────────────────────────────

    public static List<double[]> ring(int rMin, int rMax) {
        List<double[]> pts = new ArrayList<>();
        // Count is about 1.5 points per block of circumference at the mean radius; rMin 10 and
        // rMax 20 give (int)(π * 30 * 1.5) = 141. Angles are even, but each radius is random
        // within [rMin, rMax).
        int total = (int)(Math.PI * (rMax + rMin) * 1.5);
        for (int i = 0; i < total; i++) {
            double a = 2 * Math.PI * i / total;
            double r = rMin + rng.nextDouble() * (rMax - rMin);
            pts.add(new double[]{Math.cos(a) * r, Math.sin(a) * r});
        }
        return pts;
    }

    // ── LINE ─────────────────────────────────────────────────────────────────

    /** Points along a horizontal line of given length at given yaw angle. */
    public static List<double[]> line(int len, double yaw) {
        List<double[]> pts = new ArrayList<>();
        // Yaw is in radians here; yaw 0 points along +Z and π/2 along -X. Points sit one block
        // apart, giving len + 1 points including the origin.
        double dirX = -Math.sin(yaw);
        double dirZ =  Math.cos(yaw);
        for (int i = 0; i <= len; i++) {
            pts.add(new double[]{dirX * i, dirZ * i});
        }
        return pts;
    }

    // ── POLYGON (generic) ────────────────────────────────────────────────────

    /** Regular polygon with n sides, given circumradius. */
    public static List<double[]> polygon(int n, int scale) {
        List<double[]> pts  = new ArrayList<>();
        // All vertices are computed first so that each edge can wrap from the last vertex back to
        // the first via modulo.
        double[][]     verts = new double[n][2];

        for (int i = 0; i < n; i++) {
            // Orient so first vertex is at top (-π/2)
            double a = 2 * Math.PI * i / n - Math.PI / 2;
            verts[i] = new double[]{Math.cos(a) * scale, Math.sin(a) * scale};
        }

        for (int i = 0; i < n; i++) {
            double[] start = verts[i];
            double[] end   = verts[(i + 1) % n];
            // Dense sampling for solid outline
            int seg = (int) Math.max(scale * 0.8, 10);
            for (int s = 0; s <= seg; s++) {
                double f = (double) s / seg;
                pts.add(new double[]{
                        start[0] + (end[0] - start[0]) * f,
                        start[1] + (end[1] - start[1]) * f
                });
            }
        }
        return pts;
    }

    // ── HEXAGON ──────────────────────────────────────────────────────────────
    /** Regular hexagon with given circumradius. */
    public static List<double[]> hexagon(int scale) {
        return polygon(6, scale);
    }

    // ── PENTAGON ─────────────────────────────────────────────────────────────
    /** Regular pentagon with given circumradius. */
    public static List<double[]> pentagon(int scale) {
        return polygon(5, scale);
    }

    // ── STAR ─────────────────────────────────────────────────────────────────

    /** Five rays from the center, arm length = outer radius. */
    public static List<double[]> star(int arm) {
        List<double[]> pts = new ArrayList<>();
        // The centre is added once, and the rays start at step 1 so it is not repeated five times.
        pts.add(new double[]{0, 0});

        for (int j = 0; j < 5; j++) {
            // As in polygon, the first ray points toward -Z, with the rest spaced 72° apart.
            double a  = 2 * Math.PI * j / 5 - Math.PI / 2;
            double ux = Math.cos(a);
            double uz = Math.sin(a);
            for (int i = 1; i <= arm; i++) {
                pts.add(new double[]{ux * i, uz * i});
            }
        }

        return pts;
    }

    // ── STAR OF DAVID ────────────────────────────────────────────────────────
    /**
     * Star of David — two equilateral triangles, one pointing up, one pointing down.
     * Scale controls the outer radius of each triangle.
     */
    public static List<double[]> starOfDavid(int scale) {
        List<double[]> pts = new ArrayList<>();
        // Base angles 180° apart yield the same vertices as a 60° rotation, because a triangle
        // repeats every 120°.
        buildTriangle(pts, scale, -Math.PI / 2);   // triangle pointing up
        buildTriangle(pts, scale,  Math.PI / 2);   // triangle pointing down (rotated 60°)
        return pts;
    }

    /**
     * Appends to the caller's list instead of returning one, so both triangles collect into a
     * single list; edge sampling matches polygon.
     */
    private static void buildTriangle(List<double[]> pts, int scale, double baseAngle) {
        double[][] verts = new double[3][2];
        for (int i = 0; i < 3; i++) {
            double a = baseAngle + 2 * Math.PI * i / 3;
            verts[i] = new double[]{Math.cos(a) * scale, Math.sin(a) * scale};
        }
        for (int i = 0; i < 3; i++) {
            double[] start = verts[i];
            double[] end   = verts[(i + 1) % 3];
            int seg = (int) Math.max(scale * 0.8, 10);
            for (int s = 0; s <= seg; s++) {
                double f = (double) s / seg;
                pts.add(new double[]{
                        start[0] + (end[0] - start[0]) * f,
                        start[1] + (end[1] - start[1]) * f
                });
            }
        }
    }

    // ── HEART ────────────────────────────────────────────────────────────────
    /**
     * Heart shape using the parametric heart curve.
     * Scale controls the width/height of the heart.
     */
    public static List<double[]> heart(int scale) {
        List<double[]> pts = new ArrayList<>();
        // Scale the curve so it fits roughly within scale radius
        double factor = scale / 16.0;
        // At least 60 samples; scale 10 gives 80.
        int seg = Math.max(scale * 8, 60);
        for (int i = 0; i < seg; i++) {
            double t = 2 * Math.PI * i / seg;
            double hx =  16 * Math.pow(Math.sin(t), 3);
            // The negation puts the tip at +Z; at t = π the bracket is -17, so z = 17 * factor,
            // while the lobes lie toward -Z.
            double hz =  -(13 * Math.cos(t)
                    - 5  * Math.cos(2 * t)
                    - 2  * Math.cos(3 * t)
                    - Math.cos(4 * t));
            pts.add(new double[]{hx * factor, hz * factor});
        }
        return pts;
    }

    // ── SCATTER ──────────────────────────────────────────────────────────────

    public static List<double[]> scatter(int range, int clusters) {
        List<double[]> pts = new ArrayList<>();
        for (int c = 0; c < clusters; c++) {
            // Cluster centres are uniform within the square [-range, range). Each gets five extra
            // points within radius 5, so 6 * clusters points in total.
            double ox = (rng.nextDouble() - 0.5) * 2 * range;
            double oz = (rng.nextDouble() - 0.5) * 2 * range;
            pts.add(new double[]{ox, oz});
            for (int i = 0; i < 5; i++) {
                double a = rng.nextDouble() * 2 * Math.PI;
                double r = rng.nextDouble() * 5;
                pts.add(new double[]{ox + Math.cos(a) * r, oz + Math.sin(a) * r});
            }
        }
        return pts;
    }

    // ── GRID ─────────────────────────────────────────────────────────────────

    public static List<double[]> grid(int scale, int gap) {
        List<double[]> pts = new ArrayList<>();
        // Steps begin at -scale and may stop short of +scale: scale 10 with gap 3 yields -10 up to
        // 8. Scale 10 with gap 4 yields six values per axis, 36 points.
        for (int gx = -scale; gx <= scale; gx += gap)
            for (int gz = -scale; gz <= scale; gz += gap)
                pts.add(new double[]{gx, gz});
        return pts;
    }

    // ── PIXEL TEXT ───────────────────────────────────────────────────────────

    public static List<double[]> text(String msg, int scale) {
        // Passes both arguments straight to BitmapFont.renderText and returns its list unchanged.
        return BitmapFont.renderText(msg, scale);
    }
}
