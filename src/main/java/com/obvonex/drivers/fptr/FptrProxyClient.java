package com.obvonex.drivers.fptr;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class FptrProxyClient {
	private Socket mTcpSocket;
	private InputStream mReader;
	private OutputStream mWriter;
	private boolean mConnected = false;
	
	public boolean connect(String address, int port) {
		try {
			mTcpSocket = new Socket();
			// Connect uses a 5 s timeout; reads afterwards wait up to 60 s before timing out as
			// IOException, which call() reports as ConnectionLostException.
			mTcpSocket.setSoTimeout(5000);
			mTcpSocket.connect(new InetSocketAddress(address, port), 5000);
			mTcpSocket.setSoTimeout(60000);
			mReader = mTcpSocket.getInputStream();
			mWriter = mTcpSocket.getOutputStream();
			mConnected = true;
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public void disconnect() {
		if(mTcpSocket!=null) {
			try {
				mTcpSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mConnected = false;
		mTcpSocket = null;
	}
	
	public boolean isConnected() {
		return mConnected;
	}
	
	/**
	 *  Вызвать метод driverService
	 * @param method имя метода
	 * @param inputParams входные параметры метода
	 * @return выходные параметры метода
	 * @throws ParseDataException
	 * @throws ConnectionLostException
	 */
	public Map<String, Object> call(String method, Map<String, Object> inputParams) 
		throws ParseDataException, ConnectionLostException {
		String strRequest = methodToXml(method, inputParams);
		try {
			// сначала пропускаем "мусор" в потоке
			mReader.skip(mReader.available());
			// конвертируем запрос в массив байтов
			byte[] bytes = strRequest.getBytes("UTF-8");
			// подготавливаем массив данных, где в начале записана длина
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// Frame is a 4-byte big-endian length followed by the UTF-8 body; e.g. a 300-byte
			// request starts with 00 00 01 2C.
			buffer.write(ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(bytes.length).array());
			buffer.write(bytes);
			// отправляем запрос
			mWriter.write(buffer.toByteArray());
			// получаем длину ответа
			byte[] lengthBuffer = new byte[4];
			// A single read may return fewer than 4 bytes even on a live connection, so reads
			// repeat until the whole header arrives; end of stream is a lost connection.
			for(int got = 0, n; got < 4; got += n)
				if((n = mReader.read(lengthBuffer, got, 4 - got)) <= 0)
					throw new ConnectionLostException();
			int length = ByteBuffer.wrap(lengthBuffer).order(ByteOrder.BIG_ENDIAN).getInt();
			// A negative length cannot be a valid frame, so it is reported as a lost connection
			// rather than used as a size.
			if(length < 0)
				throw new ConnectionLostException();
			// получаем ответ
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			int remaining = length;
			// Reads in chunks of at most 8192 bytes until exactly length bytes arrive, so a
			// 20000-byte reply takes at least three reads; a read of 0 or -1 before that ends the
			// call.
			while(remaining > 0) {
				int read = mReader.read(chunk, 0, Math.min(chunk.length, remaining));
				if(read <= 0)
					throw new ConnectionLostException();
				response.write(chunk, 0, read);
				remaining -= read;
			}
			byte[] buff = response.toByteArray();
			// конвертируем ответ из XML и выдаём результат
			return xmlToParams(new String(buff));
		} catch (IOException e) {
			throw new ConnectionLostException(e);
		}
	}

	/**
	 * Распарсить XML параметров, полученный от сервера и сформировать Map параметров
	 * @param inputXML
	 * @return выходные параметры метода драйвера
	 * @throws ParseDataException
	 */
	private Map<String, Object> xmlToParams(String inputXML) throws ParseDataException {
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser  = factory.newPullParser();
			parser.setInput(new StringReader(inputXML));
			
			// переводим парсер в начало, ожидаем тег method
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "method");
			
			// обрабатываем все теги param
			while(parser.nextTag()==XmlPullParser.START_TAG) {
				parser.require(XmlPullParser.START_TAG, null, "param");
				String strType = parser.getAttributeValue(null, "type");
				String strName = parser.getAttributeValue(null, "name");
				// A param without a type attribute makes strType null and throws
				// NullPointerException; an unknown type is not consumed by nextText, so the
				// require below fails with ParseDataException.
				if(strType.equals("i")) {
					// Number format errors propagate as NumberFormatException, not
					// ParseDataException.
					int value = Integer.parseInt(parser.nextText());
					params.put(strName, value);
				}
				else if(strType.equals("f")) {
					double value = Double.parseDouble(parser.nextText());
					params.put(strName, value);
				}
				else if(strType.equals("b")) {
					boolean value = Boolean.parseBoolean(parser.nextText());
					params.put(strName, value);
				}
				else if(strType.equals("s")) {
					String value = parser.nextText();
					params.put(strName, value);
				}
				else if(strType.equals("array")) {
					// Only the first three ":"-separated values are kept; fewer than three throws
					// ArrayIndexOutOfBoundsException, which is not converted to
					// ParseDataException.
					String[] Values = parser.nextText().split(":");
					Integer[] value = {
						Integer.parseInt(Values[0]),
						Integer.parseInt(Values[1]),
						Integer.parseInt(Values[2])
					};
					params.put(strName, value);
				}
				parser.require(XmlPullParser.END_TAG, null, "param");
			}
		} catch (XmlPullParserException e) {
			throw new ParseDataException(e);
		} catch (IOException e) {
			throw new ParseDataException(e);
		}

		return params;
	}

	/**
	 * Преобразование имени метода и параметров в XML
	 * @param method
	 * @param inputParams
	 * @throws ParseDataException
	 */
	private String methodToXml(String method, Map<String, Object> inputParams) throws ParseDataException {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startTag(null, "method");
			serializer.attribute(null, "name", method);
			for(String strName : inputParams.keySet()) {
				serializer.startTag(null, "param");
				serializer.attribute(null, "name", strName);
				// тип будет i,f,b,s,array с соответствии с тем какого типа пришли данные
				Object value = inputParams.get(strName);
				// Values of any other type still produce a param tag, but with no type attribute
				// and no text.
				if(value instanceof Integer) {
					serializer.attribute(null, "type", "i");
					serializer.text(String.valueOf((int)value));
				}
				else if(value instanceof Double) {
					serializer.attribute(null, "type", "f");
					serializer.text(String.valueOf((double)value));
				}
				else if(value instanceof Boolean){
					serializer.attribute(null, "type", "b");
					serializer.text(String.valueOf((boolean)value));
				}
				else if(value instanceof String) {
					serializer.attribute(null, "type", "s");
					serializer.text((String)value);
				}
				else if(value instanceof Integer[]) {
					String params = "";
					for(int i = 0; i < ((Integer[])value).length; i++) {
						params += ((Integer[])value)[i];
						params += ":";
					}
					// Drops the trailing ":" so {1,2,3} becomes "1:2:3"; an empty array leaves ""
					// and substring(0, -1) throws, which surfaces as ParseDataException.
					params = params.substring(0, params.length()-1);
					serializer.attribute(null, "type", "array");
					serializer.text(params);
				}
				serializer.endTag(null, "param");
			}
			serializer.endTag(null, "method");
			
			serializer.flush();

		} catch (Exception e) {
			throw new ParseDataException(e);
		}
		// The declaration is prepended by hand because the serializer output never had
		// startDocument called.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + writer.toString();
	}
}
