/*
 * Loads classpath resources into byte arrays through this class's own class loader and copies byte
 * ranges out of them. The static data buffer filled by a() is the source for a(int, int), while
 * a(String) reads any named resource through the shared instance without touching data.
 */
package com.paypal.android.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads classpath resources into byte arrays. a() must run first, because it creates the instance
 * and loads the data.
 */
public final class a_2
{
  private static byte[] data;
  private static a_2 instance;
  
  public static void a()
  {
    if (instance == null) {
      instance = new a_2();
    }
    
    // Reloads on every call. If the resource is missing, data becomes null.
    data = instance.readResource("com/paypal/android/utils/data/data.bin");
  }
  
  public static byte[] a(int start, int length)
  {
    return a(start, length, data);
  }
  
  public static byte[] a(int start, int length, byte[] from)
  {
    // Copies length bytes from start, so a(4, 3, from) returns from[4], from[5] and from[6]; a
    // negative length or a range past the end throws, and a null from throws NullPointerException.
    byte[] ret = new byte[length];
    System.arraycopy(from, start, ret, 0, length);
    return ret;
  }
  
  public static byte[] a(String name)
  {
    return instance.readResource(name);
  }
  
  private byte[] readResource(String str)
  {
    InputStream dataIs = null;
    ByteArrayOutputStream ret = null;
    try
    {
      ClassLoader cl = a_2.class.getClassLoader();
      if (cl != null)
      {
        dataIs = cl.getResourceAsStream(str);
        if (dataIs != null)
        {
          ret = new ByteArrayOutputStream();
          // Reads in 1024-byte chunks until read returns -1, writing only the count actually read
          // so a short last chunk adds no stale bytes.
          byte[] buf = new byte[1024];
          do
          {
            int read = dataIs.read(buf, 0, buf.length);
            if (read == -1) {
              break;
            }
            ret.write(buf, 0, read);
            Thread.yield();
          } while (true);
          return ret.toByteArray();
        }
      }
      // Null when the class loader is null or the resource is not found; an IOException during the
      // read also gives null and drops any bytes already read.
      return null;
    }
    catch (IOException ioe)
    {
      return null;
    }
    finally
    {
      if (ret != null) {
        try
        {
          ret.close();
        }
        catch (Throwable ignore) {}
      }
      if (dataIs != null) {
        try
        {
          dataIs.close();
        }
        catch (Throwable ignore) {}
      }
    }
  }
}
