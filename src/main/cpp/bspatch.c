/*
 * native-lib: bspatch for com.qb.mango.utils.Bspatch.
 *
 * Applies a patch in the classic BSDIFF40 format to an old file and writes the new file:
 *   header (32 bytes): "BSDIFF40", length of the bzip2 control block, length of the bzip2 diff
 *   block, size of the new file (each an 8-byte signed-magnitude little-endian number),
 *   then the three bzip2 blocks: control, diff, extra (the extra block runs to the end).
 * The control block is a list of triples (x, y, z): add x bytes of the diff block to x bytes of
 * the old file, copy y bytes of the extra block, then move the old-file position by z.
 */
#include <jni.h>
#include <bzlib.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static int64_t offtin(const unsigned char *buf) {
    int64_t y = buf[7] & 0x7F;
    for (int i = 6; i >= 0; i--) {
        y = y * 256 + buf[i];
    }
    return (buf[7] & 0x80) ? -y : y;
}

/* Reads exactly len bytes from a bzip2 stream; 0 on success. */
static int bzread_full(BZFILE *bz, unsigned char *out, int64_t len) {
    int err;
    while (len > 0) {
        int chunk = len > (1 << 30) ? (1 << 30) : (int) len;
        int n = BZ2_bzRead(&err, bz, out, chunk);
        if ((err != BZ_OK && err != BZ_STREAM_END) || n <= 0) {
            return -1;
        }
        if (err == BZ_STREAM_END && n < chunk) {
            return -1;
        }
        out += n;
        len -= n;
    }
    return 0;
}

/* Opens the patch at the given offset as a bzip2 stream. */
static BZFILE *open_block(const char *path, long offset, FILE **file) {
    int err;
    *file = fopen(path, "rb");
    if (*file == NULL || fseek(*file, offset, SEEK_SET) != 0) {
        return NULL;
    }
    return BZ2_bzReadOpen(&err, *file, 0, 0, NULL, 0);
}

static unsigned char *read_file(const char *path, int64_t *size) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) {
        return NULL;
    }
    fseek(f, 0, SEEK_END);
    long len = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *buf = malloc(len + 1);
    if (buf != NULL && fread(buf, 1, len, f) != (size_t) len) {
        free(buf);
        buf = NULL;
    }
    fclose(f);
    *size = len;
    return buf;
}

static int bspatch(const char *oldpath, const char *newpath, const char *patchpath) {
    unsigned char header[32], buf[8];
    FILE *f = fopen(patchpath, "rb");
    if (f == NULL) {
        return 1;
    }
    size_t got = fread(header, 1, 32, f);
    fclose(f);
    if (got != 32 || memcmp(header, "BSDIFF40", 8) != 0) {
        return 2;
    }
    int64_t ctrllen = offtin(header + 8), difflen = offtin(header + 16), newsize = offtin(header + 24);
    if (ctrllen < 0 || difflen < 0 || newsize < 0) {
        return 2;
    }

    int64_t oldsize;
    unsigned char *old = read_file(oldpath, &oldsize);
    if (old == NULL) {
        return 3;
    }
    unsigned char *new = malloc(newsize + 1);
    FILE *cf = NULL, *df = NULL, *ef = NULL;
    BZFILE *cbz = open_block(patchpath, 32, &cf);
    BZFILE *dbz = open_block(patchpath, 32 + ctrllen, &df);
    BZFILE *ebz = open_block(patchpath, 32 + ctrllen + difflen, &ef);
    int result = new == NULL || cbz == NULL || dbz == NULL || ebz == NULL ? 4 : 0;

    int64_t oldpos = 0, newpos = 0, ctrl[3];
    while (result == 0 && newpos < newsize) {
        for (int i = 0; i < 3 && result == 0; i++) {
            if (bzread_full(cbz, buf, 8) != 0) {
                result = 5;
            }
            ctrl[i] = offtin(buf);
        }
        if (result != 0 || ctrl[0] < 0 || ctrl[1] < 0 || newpos + ctrl[0] > newsize) {
            result = result ? result : 5;
            break;
        }
        if (bzread_full(dbz, new + newpos, ctrl[0]) != 0) {
            result = 5;
            break;
        }
        for (int64_t i = 0; i < ctrl[0]; i++) {
            if (oldpos + i >= 0 && oldpos + i < oldsize) {
                new[newpos + i] += old[oldpos + i];
            }
        }
        newpos += ctrl[0];
        oldpos += ctrl[0];
        if (newpos + ctrl[1] > newsize || bzread_full(ebz, new + newpos, ctrl[1]) != 0) {
            result = 5;
            break;
        }
        newpos += ctrl[1];
        oldpos += ctrl[2];
    }

    int err;
    if (cbz != NULL) BZ2_bzReadClose(&err, cbz);
    if (dbz != NULL) BZ2_bzReadClose(&err, dbz);
    if (ebz != NULL) BZ2_bzReadClose(&err, ebz);
    if (cf != NULL) fclose(cf);
    if (df != NULL) fclose(df);
    if (ef != NULL) fclose(ef);

    if (result == 0) {
        FILE *out = fopen(newpath, "wb");
        if (out == NULL || fwrite(new, 1, newsize, out) != (size_t) newsize) {
            result = 6;
        }
        if (out != NULL && fclose(out) != 0) {
            result = 6;
        }
    }
    free(new);
    free(old);
    return result;
}

JNIEXPORT jint JNICALL Java_com_qb_mango_utils_Bspatch_bspatch(JNIEnv *env, jclass clazz,
        jstring oldfile, jstring newfile, jstring patchpath) {
    const char *o = (*env)->GetStringUTFChars(env, oldfile, NULL);
    const char *n = (*env)->GetStringUTFChars(env, newfile, NULL);
    const char *p = (*env)->GetStringUTFChars(env, patchpath, NULL);
    int result = bspatch(o, n, p);
    (*env)->ReleaseStringUTFChars(env, oldfile, o);
    (*env)->ReleaseStringUTFChars(env, newfile, n);
    (*env)->ReleaseStringUTFChars(env, patchpath, p);
    return result;
}
