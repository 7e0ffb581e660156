/*
 * Checks that ExceptionCatchingInputStream passes reads and skips through unchanged. When the
 * wrapped stream fails, it instead returns −1 for reads and 0 for skips and keeps the exception.
 * Recycle clears that exception and hands the instance back, so the next obtain returns the same
 * object.
 */
package me.bakumon.moneykeeper

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

class ExceptionCatchingInputStreamTest {

    @Test
    fun readsPassThrough() {
        val stream = ExceptionCatchingInputStream.obtain(ByteArrayInputStream("abcdef".toByteArray()))
        assertEquals('a'.code, stream.read())
        // Skipping one byte passes over 'b', so the two-byte read gets "cd" and the offset read
        // puts 'e' at index 1.
        assertEquals(1, stream.skip(1))
        val buffer = ByteArray(2)
        assertEquals(2, stream.read(buffer))
        assertArrayEquals("cd".toByteArray(), buffer)
        assertEquals(1, stream.read(buffer, 1, 1))
        assertEquals('e'.code.toByte(), buffer[1])
        assertNull(stream.exception)
        stream.recycle()
    }

    @Test
    fun failuresAreRecordedAndClearedOnRecycle() {
        val failure = IOException("disk gone")
        val failing = object : InputStream() {
            override fun read(): Int = throw failure
            override fun skip(n: Long): Long = throw failure
        }
        val stream = ExceptionCatchingInputStream.obtain(failing)
        assertEquals(-1, stream.read())
        assertSame(failure, stream.exception)
        // The skip failure is absorbed as 0 bytes skipped, and the exception stays set.
        assertEquals(0, stream.skip(4))
        assertEquals(-1, stream.read(ByteArray(2)))
        assertEquals(-1, stream.read(ByteArray(2), 0, 2))
        assertSame(failure, stream.exception)

        stream.recycle()
        assertNull(stream.exception)
        assertSame(stream, ExceptionCatchingInputStream.obtain(ByteArrayInputStream(ByteArray(0))))
    }
}
